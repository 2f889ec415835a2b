package com.alteren.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * An edit text whose text a form both writes into a state and shows back from it: setting the
 * text it already holds is skipped, so the cursor stays where the user types.
 */
open class StateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyle) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val current: CharSequence? = getText()
        if (text != null && current != null && text.toString() == current.toString()) {
            return
        }
        super.setText(text, type)
    }
}
