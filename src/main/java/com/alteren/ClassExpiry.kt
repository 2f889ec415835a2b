package com.alteren

/**
 * The expiry of a class (row 11 of the class editor): when it ends, the payment method, and the
 * item name and description that the create/edit class request sends with it.
 */
class ClassExpiry(
    @JvmField val timeStamp: Long? = null,
    @JvmField val paymentMethod: Int? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
)
