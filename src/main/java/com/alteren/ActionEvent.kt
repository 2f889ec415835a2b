package com.alteren

/**
 * The price row of the new-appointment form (AppointmentBookingViewModel.uiState): the selected
 * instructor's [price], the coupon's [discount] off it and the [total] left to pay.
 */
data class ActionEvent(
    @JvmField val price: Float,
    @JvmField val discount: Float,
    @JvmField val total: Float,
)
