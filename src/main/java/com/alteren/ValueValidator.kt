package com.alteren

/**
 * ValueValidator: Concrete implementation of [BaseValidator] for a failed runtime assertion.
 *
 * Characteristics:
 *  - Builds a diagnostic message from [message] and [value].
 *  - Throws [WindowStrictModeException] only when the [mode] is set to [ValidationMode.STRICT].
 *  - Drops the two innermost frames from the exception's stack trace.
 *  - Further requirements added through [withLabel] are ignored.
 */
class ValueValidator(
    val value: Any,
    val message: String,
    supplierFactory: SupplierFactory,
    val mode: ValidationMode,
) : BaseValidator() {

    /** Preconstructed exception used when [mode] evaluates to [ValidationMode.STRICT]. */
    val strictException: WindowStrictModeException

    /**
     * The exception is built eagerly, even for LOG and QUIET, so its stack trace records where
     * this validator was constructed.
     */
    init {
        // Compose the formatted message
        val formattedMessage = formatMessage(message = message, value = value)

        // Create a strict exception with the formatted message
        strictException = WindowStrictModeException(formattedMessage)

        // Drop the two innermost stack frames
        strictException.stackTrace = strictException.stackTrace.drop(2).toTypedArray()
    }

    /** Further requirements are not evaluated; returns this validator. */
    override fun withLabel(label: String, handler: (Boolean) -> Unit): BaseValidator = this

    /**
     * Performs validation against the configured [mode]:
     *  - [ValidationMode.STRICT] — throws [strictException] immediately.
     *  - [ValidationMode.LOG] — formats the diagnostic message.
     *  - [ValidationMode.QUIET] — performs no operation.
     */
    override fun validate(): Any? {
        when (mode) {
            ValidationMode.STRICT ->
                throw strictException

            ValidationMode.LOG -> {
                formatMessage(message, value)
            }

            ValidationMode.QUIET -> Unit
        }
        // Every mode except STRICT reaches here and returns null; STRICT always throws.
        return null
    }
}
