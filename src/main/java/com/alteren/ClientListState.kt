package com.alteren

/**
 * State posted by the clients list view model; UPDATED after a client was removed from the list
 * (CaseDispatcher kind 11).
 */
enum class ClientListState {
    UPDATED
}
