/*
 * View binding whose getRoot casts the stored container according to kind: 0 to LinearLayout, 1 to
 * FrameLayout, and any other value to LinearLayoutCompat. The general constructor takes the kind
 * as an argument, while the second constructor always uses kind 0.
 */
package com.alteren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.TypRadioGroup;
import com.alteren.view.buttonsview.ButtonsView;

public final class ViewSupplier implements ViewBinding {
    public final int kind;
    public final ViewGroup container;
    public final View divider;
    public final TextView label;
    public final View secondaryView;

    public ViewSupplier(ViewGroup viewGroup, View view, TextView textView, View view2, int n) {
        kind = n;
        container = viewGroup;
        divider = view;
        label = textView;
        secondaryView = view2;
    }

    /**
     * ButtonsView is not stored; the first edit text goes into divider, the radio group into
     * secondaryView and the second edit text into label.
     */
    public ViewSupplier(LinearLayout linearLayout, ButtonsView buttonsView, AppCompatEditText appCompatEditText, TypRadioGroup typRadioGroup, AppCompatEditText appCompatEditText2) {
        kind = 0;
        container = linearLayout;
        divider = appCompatEditText;
        secondaryView = typRadioGroup;
        label = appCompatEditText2;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                // A container that does not match its kind throws ClassCastException here.
                return (LinearLayout) container;
            case 1:
                return (FrameLayout) container;
            default:
                return (LinearLayoutCompat) container;
        }
    }
}
