package com.alteren

/**
 * A result of the class screens that carries a list (a GroupRow first when a group was added).
 */
sealed class ResultWrapper : ClassDetailsResult() {
    class Success(@JvmField val data: List<Any?>) : ResultWrapper()
}
