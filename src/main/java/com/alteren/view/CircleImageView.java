package com.alteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alteren.CircleOutlineProvider;
import com.alteren.admin.R;

/**
 * A Circular ImageView
 */
public class CircleImageView extends androidx.appcompat.widget.AppCompatImageView {
    public static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;

    public static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;

    public final RectF drawableRect = new RectF();
    public final RectF borderRect = new RectF();

    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint circleBackgroundPaint = new Paint();

    public int borderColor = Color.BLACK;

    public int borderWidth = 0;

    public int circleBackgroundColor = Color.TRANSPARENT;

    public Bitmap bitmap;

    public BitmapShader shader;

    public int bitmapWidth;

    public int bitmapHeight;

    public float circleRadius;

    public float borderRadius;

    public ColorFilter colorFilter;

    public boolean isReady;

    public boolean pendingSetup;

    public boolean borderOverlay;

    public boolean disableCircularTransformation;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute reads are positional in R.styleable.CircleImageView, so indices 0 to 4 must
        // stay in the same order as that array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);

        borderWidth = a.getDimensionPixelSize(2, 0);
        borderColor = a.getColor(0, Color.BLACK);
        borderOverlay = a.getBoolean(1, false);
        circleBackgroundColor = a.getColor(3, Color.TRANSPARENT);
        disableCircularTransformation = a.getBoolean(4, false);

        a.recycle();

        init();
    }

    public final void init() {
        // Calls super because this class's own setScaleType only validates and never applies the
        // value.
        super.setScaleType(defaultScaleType);
        isReady = true;

        setOutlineProvider(new CircleOutlineProvider(1, this));

        // An updateShader call made before init() (for example from an image set during superclass
        // construction) only sets pendingSetup. The skipped setup is replayed here once isReady is
        // true.
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }


    /**
     * Sets the BitMap
     */
    public final void updateBitmap() {
        // When the circle is disabled, the bitmap is dropped and onDraw falls back to plain
        // ImageView drawing.
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            Drawable drawable = getDrawable();
            Bitmap b = null;

            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    b = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    try {
                        Bitmap created;
                        if (drawable instanceof ColorDrawable) {
                            // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is enough to
                            // hold its single color.
                            created = Bitmap.createBitmap(2, 2, defaultBitmapConfig);
                        } else {
                            // createBitmap throws for a width or height of zero or less. The catch
                            // below then leaves bitmap null, and nothing circular is drawn.
                            created = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), defaultBitmapConfig);
                        }

                        Canvas canvas = new Canvas(created);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        b = created;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            bitmap = b;
        }

        updateShader();
    }

    /**
     * Update the BitMap SHADER
     */
    public final void updateShader() {
        // We aren't ready to set up the shader yet.
        if (!isReady) {
            pendingSetup = true;
            return;
        }

        // View size not set yet.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        // Nothing to draw yet.
        if (bitmap == null) {
            invalidate();
            return;
        }

        // CLAMP stretches edge pixels into any area the scaled bitmap does not cover.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        circleBackgroundPaint.setStyle(Paint.Style.FILL);
        circleBackgroundPaint.setAntiAlias(true);
        circleBackgroundPaint.setColor(circleBackgroundColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // Centered square inside the padding.
        float squareSize = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - squareSize) / 2f;
        float top = getPaddingTop() + (availableHeight - squareSize) / 2f;

        borderRect.set(left, top, left + squareSize, top + squareSize);
        // The stroke is centered on its path, so subtracting borderWidth keeps the outer edge
        // inside the square. For a 100px square and a 4px border, the radius is 48 and the stroke
        // spans 46 to 50.
        borderRadius = Math.min((borderRect.height() - borderWidth) / 2f, (borderRect.width() - borderWidth) / 2f);

        drawableRect.set(borderRect);

        if (!borderOverlay && borderWidth > 0) {
            // The inset is one pixel less than the border, so the image reaches one pixel under
            // the stroke.
            drawableRect.inset(borderWidth - 1f, borderWidth - 1f);
        }

        circleRadius = Math.min(drawableRect.height() / 2f, drawableRect.width() / 2f);

        bitmapPaint.setColorFilter(colorFilter);

        // Center-crop the bitmap into the drawable rect.
        shaderMatrix.set(null);

        float dx, dy;
        final float scale;
        // Aspect ratios are compared by cross-multiplying rather than dividing. A bitmap that is
        // relatively wider is scaled to the rect's height and centered horizontally. For a 200x100
        // bitmap in a 100x100 rect, scale is 1 and dx is -50.
        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = drawableRect.width() / bitmapWidth;
            dx = 0;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are cast to int, so the bitmap lands on whole-pixel positions relative to
        // drawableRect.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f) + drawableRect.top);

        shader.setLocalMatrix(shaderMatrix);

        invalidate();
    }

    /**
     * The Border color
     *
     * @return border color
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * The width of border
     *
     * @return border width
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * The circle background color
     *
     * @return backgroundColor
     */
    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    /**
     * The color filter
     *
     * @return colorFilter
     */
    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public ScaleType getScaleType() {
        // Always reports CENTER_CROP, which is the only mode updateShader implements.
        return defaultScaleType;
    }

    /**
     * Controls how the image should be resized or moved to match the size of the ImageView.
     * CircleImageView only performs CENTER_CROP internally, so only that value is accepted.
     *
     * @param scaleType The desired scaling mode.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing CENTER_CROP is accepted but does nothing; it was already applied in init().
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }


    /**
     * Adjusting view bounds is not supported.
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }

        if (bitmap == null) {
            return;
        }

        // The background is drawn first so the bitmap and the border paint over it.
        if (circleBackgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), circleRadius, circleBackgroundPaint);
        }
        canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), circleRadius, bitmapPaint);
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }

    /**
     * Size changed so update the Shader
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (disableCircularTransformation) {
            return super.onTouchEvent(event);
        }

        float touchX = event.getX();
        float touchY = event.getY();

        // Ignore touches outside the circle, using the squared distance to its center
        if (!borderRect.isEmpty()) {
            // Squared distances avoid a square root. borderRadius is the stroke's center line, so
            // touches on the outer half of the border are rejected.
            double distance = (
                    Math.pow(touchX - borderRect.centerX(), 2)
                            + Math.pow(touchY - borderRect.centerY(), 2)
            );

            if (!(distance <= Math.pow(borderRadius, 2))) {
                return false;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * This is simple a setter for {@link #borderColor}
     *
     * @param borderColor The new border color
     */
    public void setBorderColor(@ColorInt int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Color does not affect geometry, so a redraw is enough without rebuilding the shader.
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * If {@code true} the border is drawn over the image
     * <p/>
     * If {@code false} the image is inset by the border width (default)
     *
     * @param borderOverlay true to draw the border over the image
     */
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    /**
     * This is simple a setter for {@link #borderWidth}
     *
     * @param borderWidth The new border width
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Radii and the image inset depend on the width, so the shader matrix must be rebuilt.
        updateShader();
    }

    /**
     * Sets the background for this circle
     *
     * @param circleBackgroundColor the background color for the circle
     */
    public void setCircleBackgroundColor(@ColorInt int circleBackgroundColor) {
        if (circleBackgroundColor == this.circleBackgroundColor) {
            return;
        }

        this.circleBackgroundColor = circleBackgroundColor;
        circleBackgroundPaint.setColor(circleBackgroundColor);
        invalidate();
    }

    /**
     * Sets the background for this circle
     *
     * @param colorId the color resource for the circle background
     */
    public void setCircleBackgroundColorResource(@ColorRes int colorId) {
        setCircleBackgroundColor(getContext().getResources().getColor(colorId));
    }

    /**
     * Updates the colorFilter only
     *
     * @param colorFilter The new colorFilter
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // This is a reference comparison: an equal but distinct filter object still triggers a
        // redraw.
        if (colorFilter == this.colorFilter) {
            return;
        }

        this.colorFilter = colorFilter;
        bitmapPaint.setColorFilter(colorFilter);
        invalidate();
    }

    /**
     * Whether to disable the transform of the image into a circle
     *
     * @param disable if {@code true}, the image will not be transformed into a circle
     */
    public void setDisableCircularTransformation(boolean disable) {
        if (disableCircularTransformation == disable) {
            return;
        }

        disableCircularTransformation = disable;
        // The bitmap is rebuilt because disabling clears it, and re-enabling needs it taken from
        // the current drawable.
        updateBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }
}
