/*
 * Draws an optional filled circle near the top-right corner, on top of the image content. XML
 * attributes are read once in init and kept in public fields, and onDraw reads those fields each
 * time it paints. Only setShowIndicator requests a redraw itself.
 */
package com.alteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alteren.DimenUtils;
import com.alteren.admin.R;

public class RedIndicatorImageView extends ImageView {
    public float indicatorRadius;
    public float indicatorPaddingRight;
    public float indicatorPaddingTop;
    public boolean showIndicator;
    public int indicatorColor;
    public Paint paint;

    public RedIndicatorImageView(Context context) {
        super(context);
        init(null);
    }

    public RedIndicatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RedIndicatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Builds the fill paint, then loads the settings. With no attributes, the offsets fall back to
     * the view's own right and top padding, the radius stays 0 and the indicator stays hidden. The
     * color is applied to the paint once more at the end because indicatorColor is only known
     * after the attributes are read.
     */
    public final void init(AttributeSet attrs) {
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indicatorColor);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        indicatorPaddingRight = getPaddingRight();
        indicatorPaddingTop = getPaddingTop();
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RedIndicatorImageView);
            indicatorPaddingRight = typedArray.getDimension(1, 0);
            indicatorPaddingTop = typedArray.getFloat(2, 0);
            // The pixel dimension is divided by density, so the stored value is back in dp units.
            // onDraw then uses it as a percentage of the width, so the 5dp default becomes about
            // 5, or 5% of the width.
            indicatorRadius = typedArray.getDimension(3, DimenUtils.dpToPx(5))
                    / getResources().getDisplayMetrics().density;
            indicatorColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.red));
            showIndicator = typedArray.getBoolean(4, false);
            typedArray.recycle();
        }
        paint.setColor(indicatorColor);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!showIndicator) return;
        // Radius and top offset are percentages of the view size
        int radius = (int) (indicatorRadius * getWidth() / 100);
        int ci = (int) (indicatorPaddingTop * getHeight() / 100);
        // The circle's right edge sits indicatorPaddingRight pixels in from the right side, and
        // its top sits at the top offset. For example, width 200, height 100, radius 5 and top 10
        // give a radius of 10 px, an offset of 10 px and a centre at (190 - indicatorPaddingRight,
        // 20).
        canvas.drawCircle(getWidth() - radius - indicatorPaddingRight, ci + radius, radius, paint);
    }

    /**
     * Stored as a pixel offset from the right edge. The view is not redrawn here, so the change
     * shows on the next draw.
     */
    public void setIndicatorPaddingRight(int paddingRight) {
        indicatorPaddingRight = paddingRight;
    }

    public void setIndicatorPaddingTop(int paddingTop) {
        indicatorPaddingTop = paddingTop;
    }

    /**
     * The value is a percentage of the view width, as onDraw reads it, not pixels. Like the
     * padding setters, it takes effect on the next draw.
     */
    public void setIndicatorRadius(int indicatorRadius) {
        this.indicatorRadius = indicatorRadius;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

}
