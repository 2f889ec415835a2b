package com.alteren

/**
 * State of a client's reservations list (CaseDispatcher kind 9): loaded rows, or an error that
 * shows the retry button.
 */
sealed interface ReservationsState

class ReservationsLoaded(@JvmField val reservations: List<Any?>) : ReservationsState

object ReservationsError : ReservationsState
