package com.alteren

import android.annotation.SuppressLint
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/**
 * Menu callback of a popup whose items carry their value on the action view's tag; a pick hands
 * that value to action (ClickDispatcher kind 3: kind 7, the presence status popup).
 */
@SuppressLint("RestrictedApi")
class MenuCallback(val kind: Int, val action: (Any?) -> Unit) : MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        action(item.actionView?.tag)
        return true
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
