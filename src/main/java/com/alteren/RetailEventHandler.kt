package com.alteren

import com.alteren.admin.R

/**
 * Events of the retail form (RetailViewModel.events), kind 2: the package list to pick from, and
 * the finished sale (a message, then the form closes). Each event is cleared once handled.
 */
class RetailEventHandler(
    val fragment: RetailSubscriptionFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val event = value as RetailViewModel.RetailEvent? ?: return
        fragment.viewModel.events.value = null
        when (event) {
            is RetailViewModel.RetailEvent.ShowPackages -> {
                val items = ArrayList(event.packages.map { pack ->
                    FormOption(pack.id, pack.name, pack == fragment.viewModel.selectedSubscription.value).also { it.payload = pack }
                })
                fragment.showSelectionDialog(
                    TimePickerParams(fragment.getString(R.string.Select_a_subscription), null, items),
                    SubscriptionPurchaseHandler(fragment, 0)
                )
            }
            RetailViewModel.RetailEvent.Purchased -> {
                fragment.showMessage(fragment.getString(R.string.Subscription_purchased))
                fragment.dismissSafely()
            }
        }
    }
}
