package com.alteren;

/**
 * State posted by the clients view model (AddClientViewModel.clientsData): a page of clients
 * (ClientsReceivedEvent) or one of the StateConstant values.
 */
public abstract class ClientsEvent {
}
