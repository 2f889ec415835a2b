package com.alteren

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alteren.view.buttonsview.ButtonsView

/**
 * Views of the selection list sheet: title, subtitle, search field, confirm/reset buttons and the
 * option list (CaseDispatcher kind 19, DispatchTask, UiUpdateLambda).
 */
class FilterDialogBinding(
    @JvmField val rootView: View,
    @JvmField val titleText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val searchView: SearchView,
    @JvmField val buttonsView: ButtonsView,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
