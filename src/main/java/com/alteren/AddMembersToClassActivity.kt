package com.alteren

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClassEventsDao
import com.alteren.ui.base.BaseActivity

/**
 * Adds a member to a class: shows the clients list in select mode; the picked client is confirmed,
 * then registered to the class event ARGUMENT_EVENT_ID through the class details view model.
 * Error 706 says the client needs a subscription (the list stays open); after a registration the
 * class's future events are offered (ClickHandler2 kind 1), and the screen closes at the end.
 */
class AddMembersToClassActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val details = ViewModelProvider(this)[ClassDetailsViewModel::class.java]
        details.classId = intent.getIntExtra(ARGUMENT_EVENT_ID, Int.MIN_VALUE)
        val selection = ViewModelProvider(this)[ClientSelectionViewModel::class.java].also { it.classDetails = details }
        selection.selectedClient.observe(this) { client ->
            client ?: return@observe
            selection.selectedClient.value = null
            picked = true
            dialog(getString(R.string.add_member_confirmation, getString(R.string.user)))
                .setPositiveButton(R.string.Yes) { _, _ -> selection.attendClient(client) }.setNegativeButton(R.string.No, null).show()
        }
        details.resultLiveData.observe(this) { result ->
            when {
                result is RegisteredSuccess && result.checkForFutureEventsAfter -> dialog(getString(R.string.Add_to_future_events))
                    .setPositiveButton(R.string.Yes, ClickHandler2(1, result, details)).setNegativeButton(R.string.No) { _, _ -> finish() }.show()
                result is RegisteredSuccess -> finish()
                result is SubscriptionRequired -> dialog(getString(R.string.group_register_subscription_error)).setPositiveButton(R.string.Ok, null).show()
                result is FutureEventsForClassReceived -> {
                    // The later events, all ticked; the ticked ones are registered without asking again.
                    val events = result.futureEvents.filterIsInstance<ClassEventsDao.ClassEvent>()
                    val ticked = BooleanArray(events.size) { true }
                    if (events.isEmpty()) finish() else dialog(null).setMultiChoiceItems(events.map { DateTimeUtils.reformatIsoDate(it.occuranceDate, "dd/MM/yyyy HH:mm") }.toTypedArray(), ticked) { _, i, on -> ticked[i] = on }
                        .setPositiveButton(R.string.Yes) { _, _ -> details.registerAttendee(result.client, result.group, ArrayList(events.filterIndexed { i, _ -> ticked[i] }.map { it.id }), false) }
                        .setNegativeButton(R.string.No) { _, _ -> finish() }.show()
                }
            }
        }
        if (savedInstanceState == null) {
            loadFragmentByType(ClientsFragment().also { it.setFragmentModel(ClientsFilter(true, 2)) })
        }
    }

    /** Set when a client is picked: the list's own step back after the pick keeps this screen open. */
    private var picked = false

    override fun onBackPressed() = if (picked) picked = false else super.onBackPressed()

    private fun dialog(message: String?) = AlertDialog.Builder(this, R.style.AlertDialogCustomTheme).setMessage(message).setCancelable(false)

    companion object {
        /** The id of the class event the members are added to. */
        const val ARGUMENT_EVENT_ID = "ARGUMENT_EVENT_ID"
    }
}
