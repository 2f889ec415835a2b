package com.alteren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alteren.network.responsedaos.ClientsDao
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime

/**
 * The studio's clients (shared by the activity): the clients list, paged and searched as the
 * search text changes, and the add-client screen (ClientFragment), whose new client makes the
 * list load again.
 */
@OptIn(FlowPreview::class)
class AddClientViewModel : ReactiveViewModel() {
    /** A page of clients (ClientsReceivedEvent), END when the last page is in, NONE after a failure, START once a client is added. */
    @JvmField
    val clientsData = MutableLiveData<ClientsEvent>()

    /** Set when the list must load again the next time it shows (a client was added). */
    @JvmField
    val pendingRefresh = MutableLiveData<Any?>()

    /** The clients loaded so far, in the order of the pages. */
    @JvmField
    var items: ArrayList<ClientsDao.Client>? = null

    /** Same list as items; a deleted client is taken out of it. */
    @JvmField
    var clientList: ArrayList<ClientsDao.Client>? = null

    /** The search text; the list loads again from the first page 400 ms after it last changed. */
    @JvmField
    val searchQuery = MutableStateFlow("")

    /** The birth date picked in the add-client screen. */
    @JvmField
    var birthDate: DateTime? = null

    /** The calling code picked in the add-client screen. */
    @JvmField
    var countryCode: CountryCode = CountryCode("Greece", "+30")

    private var skip = 0
    private var loading = false
    private var endReached = false
    private var generation = 0

    init {
        searchQuery.drop(1).debounce(400).onEach { reload(true) }.launchIn(viewModelScope)
        reload(true)
    }

    private fun api() = (getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)

    /** Loads the first page again (fromStart) or the next page, unless one is loading or all are in. */
    fun reload(fromStart: Boolean) {
        if (fromStart) {
            skip = 0
            endReached = false
            generation++
        } else if (loading || endReached) {
            return
        }
        loading = true
        val query = searchQuery.value.trim().takeIf { it.isNotEmpty() }
        val requestedSkip = skip
        val requestGeneration = generation
        subscribe(api().getClientsPaged(requestedSkip, PAGE_SIZE, query, true, if (query != null) "contains" else null), page@{ dao: Any? ->
            if (requestGeneration != generation) return@page Unit
            loading = false
            val page = (dao as ClientsDao).clients
            val all = if (requestedSkip == 0) ArrayList() else items ?: ArrayList()
            all.addAll(page)
            items = all
            clientList = all
            skip = requestedSkip + page.size
            endReached = page.size < PAGE_SIZE
            clientsData.value = ClientsReceivedEvent(all)
            if (endReached) {
                clientsData.value = StateConstant.END
            }
        }, failure@{ error: Any? ->
            if (requestGeneration != generation) return@failure Unit
            loading = false
            clientsData.value = StateConstant.NONE
            onError(error as ErrorResult)
        })
    }

    /** Shows the clients list as it stands (after a client was taken out). */
    fun updateState(state: ClientListState) {
        clientsData.value = ClientsReceivedEvent(clientList ?: ArrayList<ClientsDao.Client>())
    }

    /** Deletes the client; it then leaves the list (CaseDispatcher kind 11). */
    fun deleteClient(client: ClientsDao.Client) {
        subscribe(api().deleteClient(client.id), CaseDispatcher(11, this, client), null)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
