package com.alteren;

import android.text.Editable;
import android.text.TextWatcher;

import com.alteren.view.CreateClassRowView;

/**
 * The text field of a class editor row (CreateClassRowView). Kind 0 keeps the row model's
 * inputText in step with the field; kind 1 (added after the XML attributes are applied) also makes
 * a whole number typed into the field the row's value. Without a model nothing is recorded.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final CreateClassRowView view;
    public final int kind;

    public TextChangeWatcher(CreateClassRowView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ClassEditorRowModel model = view.model;
        if (model == null) {
            return;
        }
        String text = s != null ? s.toString() : "";
        if (kind == 0) {
            model.inputText = text;
            return;
        }
        try {
            model.value = Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            // Not a number (or empty): the value stays as it was.
        }
    }
}
