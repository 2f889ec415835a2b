package com.alteren

import android.view.View
import com.alteren.ui.base.BaseActivity

class ClickHandler(
    val owner: ClientsFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * A kind of 0 does the primary action. Any other kind opens a fresh ClientEditorScreen.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> FragmentActions.handlePrimaryClick(owner)

            else -> {
                val activity = owner.m() as BaseActivity
                activity.openScreen(ClientEditorScreen())
            }
        }
    }
}
