package com.alteren

import android.view.View

/**
 * Retry button of a section of the client details tab (kind 0 profile, 1 medical record): loads
 * the client's details again.
 */
class RetryClickListener(private val fragment: ClientDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.reloadDetails()
    }
}
