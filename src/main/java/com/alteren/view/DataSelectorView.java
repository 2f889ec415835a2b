/*
 * Shows a labelled selector row whose title and displayed value come from a FormOption. The
 * constructor inflates the layout, checks that the arrow, value and title views exist, and keeps
 * the last two in a binding. It then applies padding and a rounded background and, when XML
 * attributes are given, builds a first option from them. setModel copies the option's title and
 * subtitle into the two text views. setSubtitle edits the held option in place and refreshes, so
 * any other holder of the same option object sees the new subtitle too.
 */
package com.alteren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.DataSelectorBinding;
import com.alteren.DimenUtils;
import com.alteren.FormOption;
import com.alteren.ModelView;
import com.alteren.NullChecks;
import com.alteren.StyleableAttrs;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;

public final class DataSelectorView extends ConstraintLayout implements ModelView {
    public final DataSelectorBinding binding;
    /**
     * Set by setModel; without attributes it stays null until a caller supplies an option.
     */
    public FormOption model;

    public DataSelectorView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the attribute set (4 & 2 = 0), while mask 6 in the one-argument constructor
        // drops it.
        this(context, attrs, 4, 0);
    }

    public DataSelectorView(Context context) {
        this(context, null, 6, 0);
    }

    public DataSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NullChecks.checkParameter("context", context);
        LayoutInflater.from(context).inflate(R.layout.data_selector_view, this);
        // i names the child being checked so the exception after a failed lookup reports which id
        // is missing; the arrow only has to exist and is not kept in the binding.
        int i = R.id.arrowRightImg;

        if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.arrowRightImg, this) != null) {
            i = R.id.dataTv;
            AppCompatTextView dataTv = (AppCompatTextView) ViewFinder.findChildViewById(R.id.dataTv, this);
            if (dataTv != null) {
                i = R.id.titleTv;
                AppCompatTextView titleTv = (AppCompatTextView) ViewFinder.findChildViewById(R.id.titleTv, this);
                if (titleTv != null) {
                    DataSelectorBinding binding = new DataSelectorBinding(this, dataTv, titleTv);
                    this.binding = binding;
                    // 20dp left and right, 13dp top and bottom.
                    ViewExtensionsKt.setPaddingHorizontal(DimenUtils.dpToPx(20), this);
                    ViewExtensionsKt.setPaddingVertical(DimenUtils.dpToPx(13), this);
                    ViewExtensionsKt.setBackgroundTintRes(R.color.typ_light_bottom_background, this);
                    setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_8dp);
                    if (attrs != null) {
                        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.dataSelectorView);
                        NullChecks.checkValue("obtainStyledAttributes(...)", array);
                        String string = array.getString(1);
                        Integer n = 0;
                        String subtitle = array.getString(0);
                        // Index 1 supplies the title, defaulting to an empty string, and index 0
                        // the value text, which may stay null and then leaves dataTv blank.
                        FormOption model = new FormOption(n, string != null ? string : "", false, subtitle, null, 32);
                        setModel(model);
                        array.recycle();
                    }
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final DataSelectorBinding getBinding() {
        return this.binding;
    }

    public final FormOption getModel() {
        return this.model;
    }

    /**
     * Re-applies the held option so in-place edits to it become visible; does nothing before a
     * model exists.
     */
    public final void refresh() {
        FormOption formOption = this.model;
        if (formOption != null) {
            setModel(formOption);
        }
    }

    @Override  // com.alteren.ModelView
    public void setModel(Object obj) {
        setModel((FormOption) obj);
    }

    @Override // com.alteren.ModelView
    public View getView() {
        return this;
    }

    // Bit 2 of the mask replaces the attribute set with null
    public DataSelectorView(Context context, AttributeSet attributeSet, int mask, int flags) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public void setModel(FormOption model) {
        NullChecks.checkParameter("model", model);
        this.model = model;
        DataSelectorBinding binding = this.binding;
        binding.titleTv.setText(model.getTitle(getContext()));
        // The subtitle is shown as a raw string, while the title goes through getTitle with the
        // view's context.
        binding.dataTv.setText(model.subtitle);
    }

    public final void setSubtitle(String string) {
        NullChecks.checkParameter("string", string);
        FormOption model = getModel();
        // Without a model the new text is dropped rather than stored.
        if (model != null) {
            model.subtitle = string;
            refresh();
        }
    }
}
