package com.alteren

/**
 * Rewrites the text of a form field before it reaches the form's state (HintTextWatcher).
 * kind 3: keeps only the digits (the retail form's discount is a whole number).
 */
class TextTransform(val kind: Int) : (String) -> String {
    override fun invoke(text: String): String = when (kind) {
        3 -> text.filter { it.isDigit() }
        else -> text
    }
}
