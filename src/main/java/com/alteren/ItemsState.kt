package com.alteren

/**
 * Rows for a list screen to show (CallbackHandler kinds 16 and 17).
 */
class ItemsState(@JvmField val items: List<Any?>)
