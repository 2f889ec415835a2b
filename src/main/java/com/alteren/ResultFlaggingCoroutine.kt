package com.alteren

/**
 * Runs [delegate] on a result and marks the result it returns as processed.
 */
class ResultFlaggingCoroutine(
    private val delegate: suspend (ClientDetailsResult) -> ClientDetailsResult
) : suspend (ClientDetailsResult) -> ClientDetailsResult {
    /**
     * Flags the returned result, not the input; a throwing delegate leaves nothing flagged.
     */
    override suspend fun invoke(value: ClientDetailsResult): ClientDetailsResult {
        val result = delegate(value)
        result.processed.set(true)
        return result
    }
}
