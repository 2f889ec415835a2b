package com.alteren

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Two icon-and-label buttons of which one is highlighted (UiUpdateLambda kind 0).
 */
class ToggleButtonsBinding(
    @JvmField val rootView: View,
    @JvmField val firstIcon: ImageView,
    @JvmField val firstLabel: TextView,
    @JvmField val secondIcon: ImageView,
    @JvmField val secondLabel: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
