/*
 * Stores a coroutine context as a chain that leans left: each node holds one element plus the rest
 * of the context to its left, and the chain ends in a plain element. Lookup walks from the newest
 * element leftward. Removal rebuilds only the part of the chain that changes. Equality compares
 * element sets, not order.
 */
package com.alteren

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element,
) : CoroutineContext, Serializable {

    /**
     * Before each incoming element is added, any element with the same key is removed, so the new
     * one replaces the old and moves to the right end; for example [A, B] + A' gives [B, A'].
     */
    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
            val minus = acc.minusKey(element.key)
            if (minus === EmptyCoroutineContext) element else CombinedContext(minus, element)
        }

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, removing it leaves exactly the left side, so the left side
        // is returned with no further search.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // When the key was absent, the same instance comes back, so callers can detect "no
            // change" by identity.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is CombinedContext && other.size() == size() && other.containsAll(this))

    /**
     * Element hashes are added up through the chain, so the result does not depend on order, which
     * matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"

    private fun size(): Int {
        // Counting starts at 2: one for this node's element and one for the plain element at the
        // end of the chain. Each further node on the left adds one.
        var size = 2
        var cur = left
        while (cur is CombinedContext) {
            size++
            cur = cur.left
        }
        return size
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The cast expects the chain to end in a single element; plus and minusKey never
                // build a node whose left side is an empty context.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element
}
