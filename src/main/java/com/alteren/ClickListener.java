package com.alteren;

import android.text.Editable;
import android.view.View;

/**
 * The drop-in screen's clicks. Made with (fragment, binding) it validates the typed coupon; made
 * with (binding, fragment) it adds the visitor typed in dropInAddVisitorsLabelEt, and clears the
 * field once the visitor is on the list (an empty name adds nothing).
 */
public final class ClickListener implements View.OnClickListener {
    public final DropInFragment fragment;
    public final DropInLayoutBinding binding;
    /** 0 validate the coupon, 1 add a visitor. */
    public final int kind;

    public ClickListener(DropInFragment fragment, DropInLayoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = 0;
    }

    public ClickListener(DropInLayoutBinding binding, DropInFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = 1;
    }

    @Override
    public void onClick(View view) {
        this.fragment.hideKeyboard();
        if (this.kind == 0) {
            this.fragment.getViewModel().validateCoupon();
            return;
        }
        Editable text = this.binding.dropInAddVisitorsLabelEt.getText();
        String name = text != null ? text.toString().trim() : "";
        if (name.isEmpty()) {
            return;
        }
        if (this.fragment.getViewModel().addVisitor(name)) {
            this.binding.dropInAddVisitorsLabelEt.setText("");
        }
    }
}
