package com.alteren

import android.view.View
import com.alteren.ui.base.BaseActivity

class ClickHandler(
    val owner: ClientsFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * A kind of 0 goes back. Any other kind opens a fresh add-client screen (ClientFragment).
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> FragmentNavigator.goBack(owner)

            else -> {
                val activity = owner.activity as BaseActivity
                activity.loadFragmentByType(ClientFragment())
            }
        }
    }
}
