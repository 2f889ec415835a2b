package com.alteren

import androidx.fragment.app.Fragment

/**
 * Back navigation from a screen's back button: the activity handles it as a system back press.
 */
object FragmentNavigator {
    @JvmStatic
    fun goBack(fragment: Fragment) {
        fragment.activity?.onBackPressed()
    }
}
