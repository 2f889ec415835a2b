package com.alteren

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The description text of a class event's details (CallbackHandler kind 2).
 */
class DetailsBinding(@JvmField val rootView: View, @JvmField val binds: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
