package com.alteren

/**
 * A check of a value: [withLabel] adds a requirement with its label, [validate] gives the value
 * or acts on the failure (ValueValidator is a failed one).
 */
abstract class BaseValidator {
    abstract fun withLabel(label: String, handler: (Boolean) -> Unit): BaseValidator

    abstract fun validate(): Any?

    /** The message of a failed check, followed by the value that failed it. */
    protected fun formatMessage(message: String, value: Any): String = "$message value: $value"
}
