package com.alteren

/**
 * The answer to a coupon check, for a drop-in (CallbackHandler) or an appointment
 * (AppointmentEventHandler).
 */
class CouponResult(val isValid: Boolean) : RescheduleResult, AppointmentState
