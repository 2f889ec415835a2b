/*
 * Draws a rotating arc, with an optional arrowhead, driven by an endlessly repeating animator that
 * runs from 0 to 1. a() takes a fraction and writes the arc's start and end trims and its rotation
 * into ring fields e, f and g. In one mode it also writes the colour u, and in the other the
 * canvas rotation c. draw() turns those fractions of a turn into degrees. start() copies the
 * current trims into k, l and m and picks the mode through flag g, while stop() cancels the
 * animator and zeroes rotation and trims. b() and c() set sizes given in dp, scaled by screen
 * density.
 */
package com.alteren;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Drawable that draws an animated, indeterminate progress ring.
 */
final class xe extends Drawable implements Animatable {

    /**
     * Shared linear interpolator for the animator, so the fraction grows evenly through each
     * cycle.
     */
    public static final LinearInterpolator h = new LinearInterpolator();
    public static final st i = new st(1);

    /**
     * Default colour list with a single entry; with one entry d() blends a colour with itself, so
     * the ring's colour stays fixed.
     */
    public static final int[] j = {-16777216};

    /**
     * The indicator ring, used to manage animation state.
     */
    public final we b;

    /**
     * Canvas rotation in degrees.
     */
    public float c;

    /**
     * Read only for display density in b().
     */
    public final Resources d;

    public final ValueAnimator e;

    /**
     * Added to the fraction before it is scaled by 216 degrees to give the canvas rotation c.
     */
    public float f;

    /**
     * Selects the branch in a(): true runs the colour blend and start-trim catch-up, false the
     * grow-and-shrink cycle; start() sets it when the arc has length.
     */
    public boolean g;

    public xe(Context context) {
        this.d = context.getResources();
        b = new we();
        b.i = j;
        b.a(0);

        // This default stroke width is not scaled by density; b() replaces it with a scaled value
        // when called.
        b.h = 2.5F;
        b.b.setStrokeWidth(2.5F);
        invalidateSelf();

        // Runs from 0 to 1 forever, restarting at 0 each cycle; the duration is set in start().
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new ViewPropertyUpdater(this, b));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(h);
        animator.addListener(
                new RotationAnimatorListener(this, b));

        e = animator;
    }

    // Blends the current color toward the next one during the last quarter of the cycle.
    public static void d(float interpolatedTime, we ring) {
        // Only the last quarter blends toward the next colour in i. Example: at 0.875 the fraction
        // is 0.5, so a red channel going from 0 to 200 becomes 100. Each channel is summed before
        // shifting, because + binds tighter than <<.
        if (interpolatedTime > 0.75F) {
            float fraction = (interpolatedTime - 0.75F) / 0.25F;
            int startColor = ring.i[ring.j];
            int endColor = ring.i[(ring.j + 1) % ring.i.length];
            int startAlpha = startColor >> 24 & 255;
            int startRed = startColor >> 16 & 255;
            int startGreen = startColor >> 8 & 255;
            int startBlue = startColor & 255;
            ring.u = startAlpha + (int) ((float) ((endColor >> 24 & 255) - startAlpha) * fraction) << 24
                    | startRed + (int) ((float) ((endColor >> 16 & 255) - startRed) * fraction) << 16
                    | startGreen + (int) ((float) ((endColor >> 8 & 255) - startGreen) * fraction) << 8
                    | startBlue + (int) (fraction * (float) ((endColor & 255) - startBlue));
        } else {
            // Before the last quarter the colour is exactly the current entry.
            ring.u = ring.i[ring.j];
        }

    }

    /**
     * With g set, the start trim slides from k toward l minus 0.01 while the end stays at l.
     * Otherwise the end trim grows in the first half and the start trim follows in the second,
     * while the arc turns 0.21 of a turn and the canvas 216 degrees per cycle.
     */
    public final void a(float interpolatedTime, we ring, boolean lastFrame) {
        if (g) {
            d(interpolatedTime, ring);

            // One more than the number of whole 0.8 steps in m; for m of 0.5 that is floor(0.625)
            // + 1 = 1.0.
            float targetRotation = (float) (Math.floor((double) (ring.m / 0.8F)) + 1.0D);
            float startTrim = ring.k;
            float endTrim = ring.l;
            // Linear from k at 0 to l minus 0.01 at 1, so a gap of 0.01 of a turn stays between
            // start and end.
            ring.e =
                    (endTrim - 0.01F - startTrim) * interpolatedTime + startTrim;
            ring.f = endTrim;
            float startingRotation = ring.m;
            ring.g = v.b(targetRotation, startingRotation, interpolatedTime, startingRotation);
        } else if (interpolatedTime != 1.0F || lastFrame) {
            float startingRotation = ring.m;
            oF interpolator = i;
            float startTrim;
            float endTrim;
            // First half: the end trim moves ahead of k by 0.01 plus up to 0.79, shaped by i.
            // Second half: the end stays at k plus 0.79 and the start trim closes in, leaving 0.01
            // when the interpolation reaches 1.
            if (interpolatedTime < 0.5F) {
                startTrim = ring.k;
                endTrim = interpolator.getInterpolation(interpolatedTime / 0.5F) * 0.79F + 0.01F + startTrim;
            } else {
                endTrim = ring.k + 0.79F;
                startTrim = endTrim - ((1.0F - interpolator.getInterpolation((interpolatedTime - 0.5F) / 0.5F)) * 0.79F + 0.01F);
            }

            float rotation = 0.20999998F * interpolatedTime + startingRotation;
            // Example: with f at 0, a fraction of 0.5 rotates the canvas 108 degrees.
            float groupRotation = (interpolatedTime + f) * 216.0F;

            ring.e = startTrim;
            ring.f = endTrim;
            ring.g = rotation;
            c = groupRotation;
        }

    }

    /**
     * Converts dp sizes to pixels with the screen density. Example: at density 2, stroke 3 becomes
     * 6 px and centre radius 11 becomes 22. Arrow sizes are truncated to whole pixels.
     */
    public final void b(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        float density = d.getDisplayMetrics().density;
        float scaledStrokeWidth = strokeWidth * density;
        we ring = this.b;
        ring.h = scaledStrokeWidth;
        ring.b.setStrokeWidth(scaledStrokeWidth);
        ring.q = centerRadius * density;
        ring.a(0);
        ring.r = (int) (arrowWidth * density);
        ring.s = (int) (arrowHeight * density);
    }

    /**
     * Size 0 picks the larger preset (radius 11, stroke 3, arrow 12 by 6); any other value picks
     * the smaller one.
     */
    public final void c(int size) {
        if (size == 0) {
            b(11.0F, 3.0F, 12.0F, 6.0F);
        } else {
            b(7.5F, 2.5F, 10.0F, 5.0F);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(c, bounds.exactCenterX(), bounds.exactCenterY());
        we ring = b;
        RectF arcBounds = ring.a;
        float radius = ring.q + ring.h / 2.0F;
        // A centre radius of zero or less fits the ring to the bounds instead. Example: bounds 100
        // by 80, arrow width 10 with p of 1, stroke 6: 40 minus max(5, 3) gives 35.
        if (ring.q <= 0.0F) {
            radius = Math.min(bounds.width(), bounds.height()) / 2.0F -
                    Math.max((float) ring.r * ring.p / 2.0F, ring.h / 2.0F);
        }

        arcBounds.set((float) bounds.centerX() - radius, (float) bounds.centerY() - radius, (float) bounds.centerX() + radius, (float) bounds.centerY() + radius);
        // Example: e 0.1, f 0.3, g 0.05 give a start of 54 degrees and a sweep of 126 minus 54,
        // which is 72 degrees.
        float startAngle = (ring.e + ring.g) * 360.0F;
        float sweepAngle = (ring.f + ring.g) * 360.0F - startAngle;
        Paint paint = ring.b;
        paint.setColor(ring.u);
        // Alpha is applied after setColor because setColor also replaces the paint's alpha.
        paint.setAlpha(ring.t);
        float inset = ring.h / 2.0F;
        // The circle uses paint d inside the square shrunk by half a stroke; the outset below
        // restores the full square before the arc is drawn.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0F, ring.d);
        float outset = -inset;
        arcBounds.inset(outset, outset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        if (ring.n) {
            Path arrowPath = ring.o;
            // The path is created once with even-odd fill and reset on later frames.
            if (arrowPath == null) {
                arrowPath = new Path();
                ring.o = arrowPath;
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                arrowPath.reset();
            }

            float arrowRadius = Math.min(arcBounds.width(), arcBounds.height()) / 2.0F;
            float arrowOffset = (float) ring.r * ring.p / 2.0F;
            // Triangle of width r times p and height s times p, with its apex centred below the
            // base.
            ring.o.moveTo(0.0F, 0.0F);
            ring.o.lineTo((float) ring.r * ring.p, 0.0F);
            ring.o.lineTo(ring.r * ring.p / 2.0F, (float) ring.s * ring.p);
            // Centres the triangle's base on the ring's right edge, half a stroke below the centre
            // line, before it is turned to the arc's end.
            ring.o.offset(arcBounds.centerX() + arrowRadius - arrowOffset, arcBounds.centerY() + ring.h / 2.0F);
            ring.o.close();
            Paint arrowPaint = ring.c;
            arrowPaint.setColor(ring.u);
            arrowPaint.setAlpha(ring.t);
            canvas.save();
            // Rotating by start plus sweep puts the arrow at the arc's end angle; the inner save
            // and restore keep this turn separate from the rotation by c.
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(ring.o, arrowPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return b.t;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return e.isRunning();
    }

    /**
     * Alpha is stored on the ring and applied to both the arc and arrow paints on the next draw.
     */
    @Override
    public final void setAlpha(int i) {
        b.t = i;
        invalidateSelf();
    }

    /**
     * The filter goes only on the arc paint, not on the arrow paint c or the circle paint d.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        b.b.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start() {
        // Cancelling first allows a restart while running; the current trims and rotation then
        // become the starting point k, l and m for a().
        e.cancel();
        we ring = b;
        float startTrim = ring.e;
        ring.k = startTrim;
        float endTrim = ring.f;
        ring.l = endTrim;
        float rotation = ring.g;
        ring.m = rotation;
        // A visible arc runs the g branch of a() at 666 ms; an empty arc resets everything and
        // runs the normal cycle at 1332 ms.
        if (endTrim != startTrim) {
            g = true;
            e.setDuration(666L);
            e.start();
        } else {
            ring.a(0);
            ring.k = ring.l = ring.m = 0.0F;
            ring.e = ring.f = ring.g = 0.0F;
            e.setDuration(1332L);
            e.start();
        }
    }

    @Override
    public final void stop() {
        // Stops the animation, resets the canvas rotation, hides the arrow and zeroes trims, so
        // the next draw shows no arc.
        e.cancel();
        c = 0;
        we ring = b;
        if (ring.n) {
            ring.n = false;
        }

        ring.a(0);
        ring.k = ring.l = ring.m = 0.0F;
        ring.e = ring.f = ring.g = 0.0F;
        invalidateSelf();
    }
}
