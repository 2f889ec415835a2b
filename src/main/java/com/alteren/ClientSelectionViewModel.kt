package com.alteren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alteren.network.responsedaos.ClientsDao

/**
 * Carries a client picked in the clients list opened in select mode back to the screen that
 * opened it (the class attendees tab asks to register the picked client to the class).
 */
class ClientSelectionViewModel : ViewModel() {
    /** The client picked last; the receiving screen sets it back to null once handled. */
    @JvmField
    val selectedClient = MutableLiveData<ClientsDao.Client?>()
}
