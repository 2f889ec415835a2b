/*
 * Integer ARGB colour arithmetic: linear blending, source-over compositing of two colours,
 * replacing the alpha byte, and converting CIE XYZ to an sRGB colour, each as a standalone static
 * method.
 */
package com.alteren;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    /**
     * A ratio of 0 returns color1 and 1 returns color2; channels are truncated, so alphas 255 and
     * 0 at 0.5 give 127.5, stored as 127. The ratio is not clamped.
     */
    public static int blendColors(int color1, float ratio, int color2) {
        final float inverseRatio = 1f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    public static int compositeColors(int foreground, int background) {
        final int bgAlpha = Color.alpha(background);
        final int fgAlpha = Color.alpha(foreground);
        // Combined alpha: with foreground alpha 128 over background alpha 255 the product term is
        // 0, so a is 255; two alphas of 0 give 0.
        final int a = 0xFF - (((0xFF - fgAlpha) * (0xFF - bgAlpha)) / 0xFF);

        final int r = compositeComponent(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        final int g = compositeComponent(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        final int b = compositeComponent(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and places alpha in the top byte; the range check stops larger
        // values from spilling past 8 bits.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // Weights each component by its alpha and divides by the combined alpha; an a of 0 returns
        // 0 instead of dividing by zero.
        return a == 0 ? 0 : ((255 * fgC * fgA) + (bgC * bgA * (255 - fgA))) / (a * 255);
    }

    public static int xyzToColor(double x, double y, double z) {
        // Inputs are on a 0 to 100 scale; dividing by 100 gives linear RGB in roughly 0 to 1.
        double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        double b = (0.0557 * x + -0.204 * y + 1.057 * z) / 100;

        // Applies the sRGB transfer curve, linear below 0.0031308 and a power curve above; the
        // results are clamped to 0 to 255, so negative or out-of-gamut values saturate.
        r = r > 0.0031308 ? ((1.055 * Math.pow(r, 1 / 2.4)) - 0.055) : 12.92 * r;
        g = g > 0.0031308 ? ((1.055 * Math.pow(g, 1 / 2.4)) - 0.055) : 12.92 * g;
        b = b > 0.0031308 ? ((1.055 * Math.pow(b, 1 / 2.4)) - 0.055) : 12.92 * b;

        return Color.rgb(
                Math.max(0, Math.min((int) Math.round(r * 255), 255)),
                Math.max(0, Math.min((int) Math.round(g * 255), 255)),
                Math.max(0, Math.min((int) Math.round(b * 255), 255)));
    }
}
