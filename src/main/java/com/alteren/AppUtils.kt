package com.alteren

/**
 * Holders for the coroutine helpers of ClearStateLambda: kotlin's Result.throwOnFailure on a boxed
 * result, and kotlinx's NULL symbol that stands for a null value in a state slot.
 */
object AppUtils {
    @JvmField
    val NULL = Any()

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) {
            result.getOrThrow()
        }
    }
}
