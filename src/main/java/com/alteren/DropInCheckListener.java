package com.alteren;

import android.view.View;
import android.widget.CompoundButton;

import com.alteren.view.ClassEditorRowDropInView;

/**
 * A checkbox of the class editor's drop-in row writes its state into the row's DropInConfig:
 * kind 0 allowDropIn (and shows or hides the price and payment options), 1 prepayRequired,
 * 2 acceptRefund. Without a model or drop-in config nothing is recorded.
 */
public final class DropInCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ClassEditorRowDropInView view;
    public final int kind;

    public DropInCheckListener(ClassEditorRowDropInView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClassEditorRowModel model = view.model;
        DropInConfig dropIn = model != null ? model.dropIn : null;
        if (kind == 0) {
            view.getBinding().contentLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
        if (dropIn == null) {
            return;
        }
        switch (kind) {
            case 0:
                dropIn.allowDropIn = isChecked;
                break;
            case 1:
                dropIn.prepayRequired = isChecked;
                break;
            default:
                dropIn.acceptRefund = isChecked;
                break;
        }
    }
}
