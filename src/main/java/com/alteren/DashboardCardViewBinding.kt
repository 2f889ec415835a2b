package com.alteren

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of a DashboardCardView: title, subtitle, bottom text, a colored circle and an image on the
 * right.
 */
class DashboardCardViewBinding(
    @JvmField val view: View,
    @JvmField val botomTv: TextView,
    @JvmField val circleIconImg: ImageView,
    @JvmField val rightImg: ImageView,
    @JvmField val subtitleTv: TextView,
    @JvmField val titleTv: TextView
) : ViewBinding {
    override fun getRoot(): View = view
}
