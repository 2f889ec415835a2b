package com.alteren;

/**
 * Result posted by the client payments view model (ClientInstallmentsFetched).
 */
public abstract class ClientEvent {
}
