package com.alteren

/**
 * The outcome of the retail sale request (SubscriptionPurchaseHandler): kind 1 the sale went
 * through, kind 2 it was refused (the value is the ErrorResult).
 */
class SubscriptionRequestCallback(
    val viewModel: RetailViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            1 -> viewModel.onPurchased()
            else -> viewModel.onPurchaseFailed(result as ErrorResult)
        }
    }
}
