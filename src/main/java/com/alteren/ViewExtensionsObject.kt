package com.alteren

import android.view.View

/**
 * The padding extensions of ViewExtensions.kt in call form (padding, view), as the edit screen of
 * a client's details calls them.
 */
object ViewExtensions {
    @JvmStatic
    fun setPaddingHorizontal(padding: Int, view: View) = view.setPaddingHorizontal(padding)

    @JvmStatic
    fun setPaddingVertical(padding: Int, view: View) = view.setPaddingVertical(padding)

    @JvmStatic
    fun setPaddingTop(padding: Int, view: View) = view.setPaddingTop(padding)

    @JvmStatic
    fun setPaddingBottom(padding: Int, view: View) = view.setPaddingBottom(padding)

    @JvmStatic
    fun setPaddingRight(padding: Int, view: View) = view.setPaddingRight(padding)
}
