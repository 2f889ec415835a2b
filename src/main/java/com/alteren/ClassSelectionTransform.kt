package com.alteren

import kotlin.coroutines.Continuation

/**
 * The combine step of AppointmentBookingViewModel.uiState: from the selected instructor's price
 * and the coupon ratio (amount, 0 without a valid coupon) it gives the price row.
 */
class ClassSelectionTransform(
    private val viewModel: AppointmentBookingViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(price: Any?, ratio: Any?): Any? {
        val full = (price as Number?)?.toFloat() ?: 0f
        val discount = full * ((ratio as Number?)?.toFloat() ?: 0f)
        return ActionEvent(full, discount, full - discount)
    }
}
