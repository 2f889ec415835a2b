/*
 * Draws a fixed-size black shape made of three rounded rectangles: a thin bar across the full
 * width and two taller blocks near its left end. The view always measures 150dp wide and half that
 * tall, and onDraw derives every coordinate from those two pixel values.
 */
package com.alteren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alteren.DimenUtils;

public class TypLoader extends View {
    /**
     * Converted to pixels once, when the view is constructed.
     */
    public final int size = DimenUtils.dpToPx(150);

    public final int halfSize = size / 2;
    public Paint paint;

    public TypLoader(Context context) {
        super(context);
        initPaint();
    }

    public TypLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TypLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the size that super computed, so the parent's constraints and the layout width
        // and height are ignored.
        setMeasuredDimension(size, halfSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // All geometry is in pixels derived from halfSize. At density 2, size is 300 and halfSize
        // is 150, so h is 50 and h2 is 25, and the bar spans the full width between y 63 and 87.
        int h = halfSize / 3;
        int h2 = halfSize / 6;

        RectF rectF = new RectF(0, halfSize / 2 - h2 / 2, size, halfSize / 2 + h2 / 2);
        canvas.drawRoundRect(rectF, DimenUtils.dpToPx(5), DimenUtils.dpToPx(5), paint);

        // The left edge is dpToPx(halfSize / 20). With halfSize 150 that is dpToPx(7), or 14 px at
        // density 2, and the block is h / 2 wide and h tall (25 by 50 px).
        RectF rectF1 = new RectF(DimenUtils.dpToPx(halfSize / 20), halfSize / 2 - h / 2, DimenUtils.dpToPx(halfSize / 20) + h / 2, halfSize / 2 + h / 2);
        canvas.drawRoundRect(rectF1, DimenUtils.dpToPx(3), DimenUtils.dpToPx(3), paint);

        int h3 = (halfSize / 2);
        // This block starts at the centre of the previous one, is h3 / 4 wide and about h3 tall,
        // and is vertically centred like the others. With halfSize 150 it is about 18 by 74 px.
        RectF rectF2 = new RectF(rectF1.centerX(), halfSize / 2 - h3 / 2, rectF1.centerX() + h3 / 4, halfSize / 2 + h3 / 2);
        canvas.drawRoundRect(rectF2, DimenUtils.dpToPx(4), DimenUtils.dpToPx(4), paint);
    }
}
