/*
 * A vertical LinearLayout that inflates a title TextView and a value TextView into itself and
 * exposes them through a binding object. The three-argument constructor does all the work: it
 * fills text and text size from XML attributes and can exchange the size, color and typeface of
 * the two texts. The other constructors funnel into it through the mask constructor, and the
 * setters afterwards change only the text.
 */
package com.alteren.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.alteren.DimenUtils;
import com.alteren.TitleValueBinding;
import com.alteren.admin.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleValueView extends LinearLayout {
    public final TitleValueBinding binding;

    /**
     * Inflates the layout as children of this view, then looks up both text views. If either is
     * absent, it throws a NullPointerException naming the missing ID. The binding is built before
     * the attributes are read because setTitle and setValue write through it.
     */
    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_title_value, this);
        View findView = ViewBindings.findChildViewById(this, R.id.titleValueTitleTv);
        if (findView != null) {
            TextView titleValueTitleTv = (TextView) findView;
            View findView2 = ViewBindings.findChildViewById(this, R.id.titleValueValueTv);
            if (findView2 != null) {
                TextView titleValueValueTv = (TextView) findView2;
                this.binding = new TitleValueBinding(this, titleValueTitleTv, titleValueValueTv);
                boolean swapTexts = false;
                if (attrs != null) {
                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TitleValueView);
                    Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                    setTitle(obtainStyledAttributes.getString(1));
                    // An absent string attribute yields null, and setting null text leaves that
                    // TextView empty.
                    setValue(obtainStyledAttributes.getString(3));
                    swapTexts = obtainStyledAttributes.getBoolean(0, false);
                    // Both sizes come from the same attribute, so title and value start at an
                    // equal size, which is 16dp when the attribute is absent.
                    int dimension = obtainStyledAttributes.getDimensionPixelSize(4, DimenUtils.dpToPx(16));
                    int dimension2 = obtainStyledAttributes.getDimensionPixelSize(4, DimenUtils.dpToPx(16));
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel sizes are applied
                    // unchanged.
                    titleValueValueTv.setTextSize(0, dimension);
                    titleValueTitleTv.setTextSize(0, dimension2);
                    obtainStyledAttributes.recycle();
                }
                setOrientation(VERTICAL);
                // The exchange runs after the XML sizes are applied, so the title takes on the
                // value's look and the value takes on the title's. Because both sizes came from
                // one attribute, the visible change is in color and typeface.
                if (swapTexts) {
                    // Exchange the title and value text appearance
                    float textSize = titleValueTitleTv.getTextSize();
                    ColorStateList textColors = titleValueTitleTv.getTextColors();
                    Typeface typeface = titleValueTitleTv.getTypeface();
                    titleValueTitleTv.setTextSize(0, titleValueValueTv.getTextSize());
                    titleValueTitleTv.setTextColor(titleValueValueTv.getTextColors());
                    titleValueTitleTv.setTypeface(titleValueValueTv.getTypeface());
                    titleValueValueTv.setTextSize(0, textSize);
                    titleValueValueTv.setTextColor(textColors);
                    titleValueValueTv.setTypeface(typeface);
                    return;
                }
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.titleValueValueTv)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.titleValueTitleTv)));
    }

    public final TitleValueBinding getBinding() {
        return this.binding;
    }

    public final void setTitle(String title) {
        this.binding.title.setText(title);
    }

    public final void setValue(String value) {
        this.binding.value.setText(value);
    }

    /**
     * Mask 6 has bit 2 set, so the mask constructor replaces the attribute set with null and no
     * XML settings are read.
     */
    public TitleValueView(Context context) {
        this(context, null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Mask 4 has bit 2 clear, so the given attribute set is kept.
     */
    public TitleValueView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setTitle(int resId) {
        this.binding.title.setText(resId);
    }

    public final void setValue(int resId) {
        this.binding.value.setText(resId);
    }

    /**
     * Bit 2 of mask decides whether attributeSet is replaced by null, and marker is not read. From
     * here the style attribute is always 0.
     */
    public TitleValueView(Context context, AttributeSet attributeSet, int mask, int marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }
}
