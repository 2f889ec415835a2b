package com.alteren

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.alteren.view.TypRadioGroup

/**
 * The views of the class filter dialog: the date field (its tag holds the chosen DateTime), the
 * number input, the option group, and the "managed by participant" and "online" boxes.
 */
class ClassFilterBinding(
    @JvmField val dateView: View,
    @JvmField val numberInput: EditText,
    @JvmField val optionGroup: TypRadioGroup,
    @JvmField val manageCheckBox: CheckBox,
    @JvmField val onlineCheckBox: CheckBox,
)
