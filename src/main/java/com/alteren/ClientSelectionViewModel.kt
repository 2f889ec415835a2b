package com.alteren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alteren.network.responsedaos.ClassEventDetailsDao
import com.alteren.network.responsedaos.ClientsDao

/**
 * Carries a client picked in the clients list opened in select mode back to the screen that
 * opened it, and registers the clients and groups the class attendees tab adds to its class.
 */
class ClientSelectionViewModel : ViewModel() {
    /** The client picked last; the receiving screen sets it back to null once handled. */
    @JvmField
    val selectedClient = MutableLiveData<ClientsDao.Client?>()

    /** The class event the attendees are added to. */
    val eventLiveData = MutableLiveData<SelectedClassEvent?>()

    /** The clients (ClientRow) and groups (GroupRow) added through this screen. */
    val attendeesLiveData = MutableLiveData<List<Any>>(emptyList())

    /** The details view model of the class, which sends the registrations. */
    var classDetails: ClassDetailsViewModel? = null

    fun attendClient(client: ClientsDao.Client) {
        classDetails?.let { it.registerAttendee(client, null, arrayListOf(it.classId), true) }
        attendeesLiveData.value = attendeesLiveData.value.orEmpty() + ClientRow(ClientRow.User(client.id))
    }

    /** user and allClients are what the screen knows of them; the group is registered as a whole. */
    fun attendGroup(group: ClassEventDetailsDao.Group, user: Any?, allClients: Any?) {
        classDetails?.let { it.registerAttendee(null, group, arrayListOf(it.classId), true) }
        attendeesLiveData.value = attendeesLiveData.value.orEmpty() + GroupRow(ArrayList())
    }
}

/** The event of the class that attendees are added to. */
class SelectedClassEvent(@JvmField val rawData: ClassEventDetailsDao.Event)
