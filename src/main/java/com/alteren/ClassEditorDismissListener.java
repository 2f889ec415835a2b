package com.alteren;

import android.content.DialogInterface;

/**
 * Closing the "no classes available" alert of ClassEditorFragment leaves the editor, since no
 * class can be created without a course. The kind tells the call sites apart.
 */
public final class ClassEditorDismissListener implements DialogInterface.OnDismissListener {
    public final ClassEditorFragment fragment;
    public final int kind;

    public ClassEditorDismissListener(ClassEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NavigationUtils.navigateBack(fragment);
    }
}
