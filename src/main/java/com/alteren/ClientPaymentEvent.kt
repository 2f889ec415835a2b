package com.alteren

/**
 * What the client payments list shows: the rows of the paid, failed or pending tab
 * (CaseDispatcher kind 8 sets the rows and selects the matching tab).
 */
sealed interface ClientPaymentEvent

class PaymentSuccess(@JvmField val items: List<Any?>) : ClientPaymentEvent

class PaymentFailed(@JvmField val items: List<Any?>) : ClientPaymentEvent

class PaymentPending(@JvmField val items: List<Any?>) : ClientPaymentEvent
