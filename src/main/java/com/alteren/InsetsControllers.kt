package com.alteren

import android.view.View
import android.view.WindowInsetsController

/**
 * The window insets controller a WindowInsetsControllerCompat works through from API 30 (the
 * library's own implementation classes are package-private): the platform controller, and the
 * view it was taken from when there is one.
 */
class ModernInsetsController(@JvmField var view: View?) {
    @JvmField
    var insetsController: WindowInsetsController? = null
}

/** The controller for APIs below 30, which works through the view's system UI flags. */
class LegacyInsetsController(@JvmField val view: View)
