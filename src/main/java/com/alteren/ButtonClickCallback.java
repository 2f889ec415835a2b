package com.alteren;

import android.view.View;

import com.alteren.view.buttonsview.ButtonsView;

/**
 * Click on one button of a ButtonsView (index 0 the left one, 1 the right one): reports it to the
 * view's clickListener as onDialogButtonClicked(index, button), button being 1 for the left and 2
 * for the right button. Without a clickListener the click does nothing.
 */
public final class ButtonClickCallback implements View.OnClickListener {
    public final ButtonsView buttonsView;
    public final int index;

    public ButtonClickCallback(ButtonsView buttonsView, int index) {
        this.buttonsView = buttonsView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        DialogCallback listener = buttonsView.clickListener;
        if (listener != null) {
            listener.onDialogButtonClicked(index, index + 1);
        }
    }
}
