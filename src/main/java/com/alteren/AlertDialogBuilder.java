package com.alteren;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * The app's dialog: a content container that shows a message unless other content replaces it,
 * and up to two buttons (negative on the left, positive on the right) shown once they are set.
 */
public class AlertDialogBuilder extends Dialog {
    public final DialogBinding binding;
    public final TextView messageView;

    public AlertDialogBuilder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBinding.inflate(getLayoutInflater());
        messageView = binding.messageTv;
        setContentView(binding.root);
    }

    public final AlertDialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public final AlertDialogBuilder setMessage(int messageRes) {
        return setMessage(getContext().getString(messageRes));
    }

    public final AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        setButton(binding.positiveBtn, getContext().getString(textRes), listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(binding.positiveBtn, text, listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        setButton(binding.negativeBtn, getContext().getString(textRes), listener, DialogInterface.BUTTON_NEGATIVE);
        return this;
    }

    /** setMessage under the name the confirmation dialogs use (ClickDispatcher kind 10). */
    public final AlertDialogBuilder setMessageText(CharSequence message) {
        return setMessage(message);
    }

    /** setPositiveButton under the name the confirmation dialogs use. */
    public final AlertDialogBuilder setPositive(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textRes, listener);
    }

    /** setNegativeButton under the name the confirmation dialogs use. */
    public final AlertDialogBuilder setNegative(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(textRes, listener);
    }

    private void setButton(TextView button, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The button runs its listener, if any, then closes the dialog, as Android's AlertDialog
        // does; a listener that dismisses by itself does no harm.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
    }
}
