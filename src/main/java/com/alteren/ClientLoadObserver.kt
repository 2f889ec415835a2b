package com.alteren

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.alteren.ui.clients.profile.details.ClientDetailsRowView
import com.alteren.view.buttonsview.ButtonsView

/**
 * Shows the state of one section of the client details tab: the progress bar while loading, the
 * rows once loaded, the retry button after a failure.
 */
class ClientLoadObserver(
    private val progressBar: ProgressBar,
    private val retryButton: ButtonsView,
    private val recyclerView: RecyclerView,
    private val fragment: ClientDetailsFragment
) : (ClientDetailsResult?) -> Unit {
    override fun invoke(state: ClientDetailsResult?) {
        progressBar.setVisible(state === ClientDetailsResult.LOADING)
        retryButton.setVisible(state is ClientsLoadFailed)
        recyclerView.setVisible(state is ClientsLoaded)
        if (state is ClientsLoaded) {
            val adapter = ModelRecyclerAdapter(ArrayList(state.details), null)
            adapter.viewFactory = ViewFactory { ClientDetailsRowView(fragment.requireContext()) }
            recyclerView.adapter = adapter
        }
    }
}
