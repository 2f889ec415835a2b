package com.alteren;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once the description field of ClassEditorFragment's dialog is attached: the field gets the
 * focus, the cursor goes after its text and the keyboard opens. The kind tells the call sites
 * apart.
 */
public final class DescriptionEditorAction implements Function1<View, Unit> {
    public final int kind;
    public final EditText editText;
    public final ClassEditorFragment fragment;

    public DescriptionEditorAction(int kind, EditText editText, ClassEditorFragment fragment) {
        this.kind = kind;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        Object service = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service instanceof InputMethodManager) {
            ((InputMethodManager) service).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        return Unit.INSTANCE;
    }
}
