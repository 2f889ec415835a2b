package com.alteren.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A one-column grid that does not scroll by itself, for lists inside a scroll view.
 */
class NoScrollGridLayoutManager(context: Context) : GridLayoutManager(context, 1) {
    override fun canScrollVertically(): Boolean = false
}
