package com.alteren

import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A price label that is its own root (CallbackHandler kind 3 writes "(price)" into it).
 */
class PriceBinding(@JvmField val root: TextView) : ViewBinding {
    override fun getRoot(): TextView = root
}
