package com.alteren.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * A material text input layout that holds its own edit text (et). The hint is the layout's
 * android:hint; the edit text takes the android:inputType given to the layout (text by default).
 */
class AdminTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyle) {

    /** The edit text the user types into (setting the text it holds already is skipped). */
    val et: EditText = StateEditText(getContext())

    init {
        var inputType = InputType.TYPE_CLASS_TEXT
        attrs?.let {
            val array = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.inputType))
            inputType = array.getInt(0, inputType)
            array.recycle()
        }
        et.inputType = inputType
        addView(et, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    /** Shows text in the edit text; null empties it. */
    fun setText(text: String?) {
        et.setText(text)
    }
}
