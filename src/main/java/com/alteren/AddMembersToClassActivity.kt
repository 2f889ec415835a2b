package com.alteren

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alteren.ui.base.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Adds a member to a class: shows the clients list in select mode, registers the picked client to
 * the class event ARGUMENT_EVENT_ID and closes. The registration is not tied to this screen, so it
 * completes after the screen closes (the attendees tab reloads when it shows again).
 */
class AddMembersToClassActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventId = intent.getIntExtra(ARGUMENT_EVENT_ID, Int.MIN_VALUE)
        val selection = ViewModelProvider(this)[ClientSelectionViewModel::class.java]
        selection.selectedClient.observe(this) { client ->
            client ?: return@observe
            selection.selectedClient.value = null
            val api = (TypApp.dependencies?.providerForId4?.get() as ApiClient?)?.getService(ApiEndpoint.defaultBaseUrl)
            api?.registerUserToClass(RegisterToClassRequest(client.id, null, arrayListOf<Int>(eventId)))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ finish() }, { finish() })
        }
        if (savedInstanceState == null) {
            loadFragmentByType(ClientsFragment().also { it.setFragmentModel(ClientsFilter(true, 2)) })
        }
    }

    companion object {
        /** The id of the class event the members are added to. */
        const val ARGUMENT_EVENT_ID = "ARGUMENT_EVENT_ID"
    }
}
