package com.alteren

/**
 * State of a client's subscriptions list (CaseDispatcher kind 10): loading, failed (retry button),
 * or loaded rows.
 */
sealed interface SubscriptionsState

object SubscriptionsLoading : SubscriptionsState

object SubscriptionsError : SubscriptionsState

class SubscriptionsLoaded(@JvmField val subscriptions: ArrayList<Any?>?) : SubscriptionsState
