package com.alteren

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The amount text and the placeholder shown while nothing is selected (CaseDispatcher kind 3).
 */
class AmountBinding(
    @JvmField val rootView: View,
    @JvmField val placeholderView: View,
    @JvmField val amountText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
