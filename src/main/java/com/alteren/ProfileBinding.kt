package com.alteren

import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * The client's profile picture, small (binds) and large (root) (CallbackHandler kind 5).
 */
class ProfileBinding(@JvmField val root: ImageView, @JvmField val binds: ImageView) : ViewBinding {
    override fun getRoot(): ImageView = root
}
