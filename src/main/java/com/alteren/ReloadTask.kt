package com.alteren

import androidx.fragment.app.Fragment

/**
 * Posted after the edited client details were saved (CallbackHandler kind 12): leaves the edit
 * screen, so the details screen shows again with the refreshed data.
 */
class ReloadTask(val kind: Int, val fragment: Fragment, val animate: Boolean) : Runnable {
    override fun run() {
        FragmentNavigator.goBack(fragment)
    }
}
