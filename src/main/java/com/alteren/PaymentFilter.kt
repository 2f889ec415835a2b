package com.alteren

/** The tabs of the client payments list. */
enum class PaymentFilter {
    INSTALLMENTS,
    INVOICES,
    UNPAID
}
