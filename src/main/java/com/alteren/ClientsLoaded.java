package com.alteren;

import java.util.ArrayList;

/**
 * A client details section loaded: the detail rows to show (ClientEditViewModel.profileState and
 * medicalState).
 */
public final class ClientsLoaded extends ClientDetailsResult {
    public final ArrayList details;

    public ClientsLoaded(ArrayList details) {
        this.details = details;
    }
}
