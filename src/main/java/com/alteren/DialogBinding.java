/*
 * Inflates the dialog container layout and looks up its parts by id, so dialog code can put its
 * own view into the container, set the message text and wire the negative and positive buttons.
 * getRoot hands the LinearLayout to whatever shows the dialog.
 */
package com.alteren;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alteren.admin.R;

/**
 * Views of R.layout.dialog_container: the content container (holding the message by default) and
 * the negative and positive buttons.
 */
public final class DialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout contentContainer;
    public final TextView messageTv;
    public final TextView negativeBtn;
    public final TextView positiveBtn;

    public DialogBinding(LinearLayout root, FrameLayout contentContainer, TextView messageTv, TextView negativeBtn, TextView positiveBtn) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.messageTv = messageTv;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes. Its
        // layout params are not resolved against any container.
        View view = inflater.inflate(R.layout.dialog_container, null, false);
        // The cast assumes the layout's top element is a LinearLayout. An id that is missing from
        // the layout leaves its field null rather than failing here.
        return new DialogBinding((LinearLayout) view,
                view.findViewById(R.id.dialogContentContainer),
                view.findViewById(R.id.dialogMessageTv),
                view.findViewById(R.id.dialogNegativeBtn),
                view.findViewById(R.id.dialogPositiveBtn));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
