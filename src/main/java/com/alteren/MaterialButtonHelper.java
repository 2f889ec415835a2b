/*
 * Builds and updates the layered background drawable of a MaterialButton. updateBackground creates
 * a tinted shape layer and a stroke-only surface layer, wraps them in an InsetDrawable inside a
 * RippleDrawable with a mask, and installs the result on the button. The getters read those layers
 * back by fixed index, so updateShapeAppearance, updateColors and updateInsets can change the
 * existing drawables. Padding is saved before each rebuild and restored afterwards, so the visible
 * content does not shift. Both getters return null until updateBackground has run.
 */
package com.alteren;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.alteren.admin.R;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {

    /**
     * Chooses the layer layout that updateBackground builds and that getBackgroundLayer walks; the
     * two must agree.
     */
    public static final boolean SUPPORTS_RIPPLE = true;
    /**
     * True on API 22 and below, where updateShapeAppearance rebuilds the whole background instead
     * of editing the existing layers.
     */
    public static final boolean IS_PRE_LOLLIPOP = Build.VERSION.SDK_INT <= 22;

    public final MaterialButton button;
    public ShapeAppearance shapeAppearance;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable rippleDrawable;
    /**
     * Root layered drawable, null until updateBackground has run; every layer getter starts from
     * here.
     */
    public LayerDrawable backgroundLayers;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int elevation;
    public boolean checkable;
    public boolean useSurfaceColor = false;
    /**
     * When true, updateInsets and updateShapeAppearance leave the current background in place
     * instead of rebuilding it.
     */
    public boolean paddingUpdated = false;
    public boolean hasRippleEffect = false;
    public boolean shouldDrawOutline = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearance shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * With the RippleDrawable layout there are two layers, content at index 0 and mask at index 1,
     * so the mask is returned; a three-layer stack returns index 2, the ripple layer.
     */
    public final ShapeAppearanceAware getRippleLayer() {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.backgroundLayers.getNumberOfLayers() > 2) {
            return (ShapeAppearanceAware) this.backgroundLayers.getDrawable(2);
        }
        return (ShapeAppearanceAware) this.backgroundLayers.getDrawable(1);
    }

    /**
     * Layer 0 is the InsetDrawable around the {surface, shape} stack: false selects index 1, the
     * tinted shape layer, and true selects index 0, the surface stroke layer.
     */
    public final TextInputLayoutRef getBackgroundLayer(boolean z) {
        LayerDrawable layerDrawable = this.backgroundLayers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        if (SUPPORTS_RIPPLE) {
            return (TextInputLayoutRef) ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
        }
        return (TextInputLayoutRef) this.backgroundLayers.getDrawable(!z ? 1 : 0);
    }

    public final void updateShapeAppearance(ShapeAppearance shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // Replacing the background can reset the view's padding, so padding is read first and
        // written back after the rebuild.
        if (IS_PRE_LOLLIPOP && !this.paddingUpdated) {
            WeakHashMap tags = ViewCompatTags.tags;
            int paddingStart = this.button.getPaddingStart();
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = this.button.getPaddingEnd();
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            this.button.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Otherwise the new model is pushed into the existing shape layer, surface layer and mask,
        // with each one null-checked.
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getRippleLayer() != null) {
            getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * The old insets are kept so the padding can be shifted by the change; the insets are stored
     * before updateBackground, which reads them for the InsetDrawable.
     */
    public final void updateInsets(int i, int i2) {
        WeakHashMap tags = ViewCompatTags.tags;
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        if (!this.paddingUpdated) {
            updateBackground();
        }
        // Example: paddingTop 10 with insetTop going from 6 to 4 gives 10 + 4 - 6 = 8.
        this.button.setPaddingRelative(paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public final void updateBackground() {
        TextInputLayoutRef shapeDrawable = new TextInputLayoutRef(this.shapeAppearance);
        shapeDrawable.initElevationOverlay(this.button.getContext());
        DrawableTints.setTintList(shapeDrawable, this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableTints.setTintMode(shapeDrawable, mode);
        }
        // The stroke width comes from cornerRadius and the stroke colour from rippleColor;
        // updateColors uses the same pairing, so the two stay consistent.
        float strokeWidthValue = this.cornerRadius;
        ColorStateList colorStateList = this.rippleColor;
        shapeDrawable.setStrokeWidth(strokeWidthValue);
        shapeDrawable.setStrokeColor(colorStateList);
        TextInputLayoutRef surfaceDrawable = new TextInputLayoutRef(this.shapeAppearance);
        // Tint 0 gives this layer a transparent fill, so only its stroke is drawn, in the surface
        // colour when useSurfaceColor is set and in colour 0 otherwise.
        surfaceDrawable.setTint(0);
        float f = this.cornerRadius;
        int surfaceColor = this.useSurfaceColor ? ThemeColors.resolve(R.attr.colorSurface, this.button) : 0;
        surfaceDrawable.setStrokeWidth(f);
        surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        Drawable rippleDrawable = null;
        if (SUPPORTS_RIPPLE) {
            TextInputLayoutRef maskDrawable = new TextInputLayoutRef(this.shapeAppearance);
            this.rippleDrawable = maskDrawable;
            // Tint -1, which as an ARGB int is opaque white, makes the whole mask shape opaque, so
            // the ripple is clipped to the button shape.
            DrawableTints.setTint(maskDrawable, -1);
            // The insets apply only to the content inside the ripple; the mask is passed without
            // insets.
            RippleDrawable ripple = new RippleDrawable(DimenUtils.sanitizeRippleColor(this.strokeColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleDrawable);
            rippleDrawable = ripple;
            this.backgroundLayers = ripple;
        } else {
            ShapeAppearance shapeAppearanceModel = this.shapeAppearance;
            TextInputLayoutRef compatDrawable = new TextInputLayoutRef(shapeAppearanceModel);
            RippleState rippleState = new RippleState();
            rippleState.delegate = compatDrawable;
            rippleState.shouldDrawRipple = false;
            this.rippleDrawable = new CompatRippleDrawable(rippleState);
            DrawableTints.setTintList(this.rippleDrawable, DimenUtils.sanitizeRippleColor(this.strokeColor));
            this.backgroundLayers = new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable, this.rippleDrawable});
            rippleDrawable = new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(rippleDrawable);
        // This has to follow the assignment of backgroundLayers, because getBackgroundLayer reads
        // that field to find the new shape layer before it applies elevation and the button's
        // current drawable state.
        TextInputLayoutRef backgroundLayer = getBackgroundLayer(false);
        if (backgroundLayer != null) {
            backgroundLayer.applyElevation(this.elevation);
            backgroundLayer.setState(this.button.getDrawableState());
        }
    }

    /**
     * Restyles the strokes without rebuilding anything; the surface layer is updated only when the
     * shape layer exists, and nothing happens before updateBackground has run.
     */
    public final void updateColors() {
        TextInputLayoutRef backgroundLayer = getBackgroundLayer(false);
        TextInputLayoutRef backgroundLayer2 = getBackgroundLayer(true);
        if (backgroundLayer != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            backgroundLayer.setStrokeWidth(f);
            backgroundLayer.setStrokeColor(colorStateList);
            if (backgroundLayer2 != null) {
                float f2 = this.cornerRadius;
                int surfaceColor = this.useSurfaceColor ? ThemeColors.resolve(R.attr.colorSurface, this.button) : 0;
                backgroundLayer2.setStrokeWidth(f2);
                backgroundLayer2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
}
