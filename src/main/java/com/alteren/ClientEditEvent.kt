package com.alteren

/**
 * Event of the client details edit screen (CallbackHandler kind 12): DefaultHolder when the
 * edited details were saved.
 */
sealed class ClientEditEvent {
    object DefaultHolder : ClientEditEvent()
}
