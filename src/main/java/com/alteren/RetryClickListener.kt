package com.alteren

/**
 * Retry button of a section of the client details tab (kind 0 profile, 1 medical record): loads
 * the client's details again (reloadDetails loads both sections). It is the ButtonsView's
 * DialogCallback, which gets the taps of its button.
 */
class RetryClickListener(private val fragment: ClientDetailsFragment, private val kind: Int) : DialogCallback {
    override fun onDialogButtonClicked(previousOption: Int, newOption: Int) {
        fragment.viewModel.reloadDetails()
    }
}
