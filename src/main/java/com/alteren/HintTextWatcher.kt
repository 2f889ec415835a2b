package com.alteren

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Writes the text of a form field into its state after each edit, through transform when one is
 * given. kind 1: the state holds the text (String). When the transform changed the text, the field
 * shows the transformed text.
 */
class HintTextWatcher(
    val view: TextView,
    val state: T10<String>,
    val transform: TextTransform?,
    val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val typed = s?.toString().orEmpty()
        val text = transform?.invoke(typed) ?: typed
        if (text != typed) {
            // Calls this watcher again with the transformed text, which then reaches the state.
            view.text = text
            return
        }
        state.value = text
    }
}
