package com.alteren

import android.text.Editable
import android.text.TextWatcher
import com.alteren.view.AdminTextInputLayout

/**
 * Writes the whole number typed into a form field into its state after each edit (kind 1): null
 * when the field is empty or holds no whole number.
 */
class NumberTextWatcher(
    val kind: Int,
    val input: AdminTextInputLayout,
    val state: T10<Int?>,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        state.value = s?.toString()?.trim()?.toIntOrNull()
    }
}
