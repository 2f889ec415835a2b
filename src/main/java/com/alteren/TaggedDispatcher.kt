/*
 * Implements many unrelated callback interfaces in one class, and each method casts target and
 * payload to the types that callback needs. kind picks a branch only inside execute, create and
 * onItemClick. The other methods ignore it, so an instance works only with the callback whose
 * casts match its target and payload. A mismatch fails with ClassCastException. The branches cover
 * event-store work such as deleting events, recording drops and loading batches with metadata,
 * component factories, option pickers, dialogs and list refresh.
 */
package com.alteren

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.EnhancedIntentService
import com.alteren.ui.OptionsListBottomSheetDialogFragment
import com.alteren.ui.base.BaseActivity
import androidx.core.os.CancellationSignal
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import androidx.core.os.CancellationSignal.OnCancelListener as Cancelable
import com.google.firebase.components.ComponentContainer as ComponentLookup
import android.app.Dialog as OptionDialog
import com.google.android.datatransport.runtime.EventInternal as EventRecord
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.TransportContext as EventChannel
import com.google.android.datatransport.Priority as EventPriority
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as StoredEvent

// Other names this file uses for app and library types.
private typealias Loader = ItemSelectionListener
private typealias OptionItem = FormOption
private typealias ClientForm = ClientDetail
private typealias RefreshListBinding = DashboardBinding
private typealias RefreshListFragment = DashboardFragment
private typealias OptionsListArgs = ListDialogModel
private typealias OptionPickerSheet = BottomSheetFragment
private typealias OptionPickerBinding = FilterDialogBinding
private typealias PickerVariant = TimePickerParams
private typealias Stoppable = SynchronizationGuard.CriticalSection<Any?>
private typealias Evaluator = ComponentFactory<Any?>
private typealias AsyncResult = Task<Any?>
private typealias ComponentEntry = Component<*>
private typealias IntLiveData = MutableStateFlow<Int>
private typealias AnimatorOperation = Any
private typealias EventDatabase = EventStore

/**
 * Shared implementation of several callbacks; [kind] selects the behavior where one
 * callback serves more than one use.
 */
class TaggedDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : DialogCallback, Stoppable, Cancelable, Evaluator, SwipeRefreshLayout.OnRefreshListener, DropInActionListener,
    Continuation<Any?, Any?>, EventSink, OnCompleteListener<Any?>, SelectionListener, ValueMapper, Loader {

    /**
     * Kind 15 deletes the events whose ids are in payload. Every other kind records one dropped
     * entry with reason INVALID_PAYLOD for each map entry. Either way the result is null.
     */
    override fun execute(): Any? = when (kind) {
        15 -> {
            val helper = (target as EventStoreGuard).store as EventDatabase
            val ids = payload as Iterable<*>
            // An empty id list compiles and runs no statement at all.
            if (ids.iterator().hasNext()) {
                val sql = "DELETE FROM events WHERE _id in ${EventDatabase.toInClause(ids)}"
                helper.getDatabase().compileStatement(sql).execute()
            }
            null
        }

        else -> {
            val dao = target as EventStoreGuard
            val markPayload = payload as HashMap<String, Int>
            // Each key is passed as the event id, and its Int value is widened to Long for the
            // first argument.
            for ((eventId, sampleTimeMs) in markPayload.entries) {
                (dao.dropLog as EventDatabase).recordDropped(
                    sampleTimeMs.toLong(),
                    DropReason.INVALID_PAYLOD,
                    eventId,
                )
            }
            null
        }
    }
    /**
     * Under the holder's lock, this removes the pending key and returns the task unchanged, so the
     * next step in the chain sees the same result.
     */
    override fun then(result: AsyncResult): Any? {
        val holder = target as PendingRequests
        val key = payload as String
        return synchronized(holder) {
            holder.requests.remove(key)
            result
        }
    }
    /**
     * Kind 3 runs the component's own factory inside a trace section named by target. Any other
     * kind builds a VersionEntry named by target, whose value is chosen by the extractor's kind.
     */
    override fun create(container: ComponentLookup): Any? = when (kind) {
        3 -> {
            val sectionName = target as String
            val block = payload as ComponentEntry
            try {
                Trace.beginSection(sectionName)
                block.factory.create(container)
            } finally {
                // endSection sits in finally, so the section is closed even when the factory
                // throws.
                Trace.endSection()
            }
        }

        else -> {
            val ctx = container.get(Context::class.java) as Context
            val constant = payload as TaggedExtractor
            val value = when (constant.kind) {
                19 -> {
                    // Device form factor, checked in this order.
                    val sdk = Build.VERSION.SDK_INT
                    // The order decides ties: a device reporting both television and watch
                    // features gives "tv". Automotive is checked only on API 23 and above, and
                    // embedded only on API 26 and above. Anything else gives an empty string.
                    if (ctx.packageManager.hasSystemFeature("android.hardware.type.television")) {
                        "tv"
                    } else if (ctx.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else if (sdk >= 23 && ctx.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        "auto"
                    } else if (sdk >= 26 && ctx.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        "embedded"
                    } else {
                        ""
                    }
                }

                18 -> {
                    val applicationInfo = ctx.applicationInfo
                    // minSdkVersion is read only on API 24 and above. Older devices, or a null
                    // applicationInfo, give an empty string.
                    if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                        applicationInfo.minSdkVersion.toString()
                    } else {
                        ""
                    }
                }

                17 -> {
                    // A null applicationInfo gives an empty string instead of throwing.
                    ctx.applicationInfo?.targetSdkVersion?.toString() ?: ""
                }

                else -> {
                    // A null installer gives an empty string. Otherwise spaces and slashes become
                    // underscores, so "a b/c" becomes "a_b_c".
                    val source = ctx.packageManager.getInstallerPackageName(ctx.packageName)
                    if (source != null) source.replace(' ', '_').replace('/', '_') else ""
                }
            }

            VersionEntry(target as String, value)
        }
    }
    /**
     * The same country code is written to the text view and to the client detail, so the screen
     * and the model agree.
     */
    override fun onOptionSelected(option: OptionItem) {
        val contentView = target as AppCompatTextView
        val item = payload as ClientForm
        val with = option.payload() as CountryCode
        contentView.text = with.code
        item.countryCode = with.code
    }
    /**
     * The optional handler gets the option first. Then, if the option has a value, that value is
     * converted with toInt and stored in the state.
     */
    override fun onOptionClicked(option: OptionItem) {
        val launchPicker = payload as IntLiveData
        val onClick = target as ((OptionItem) -> Unit)?
        onClick?.invoke(option)
        option.value?.let { launchPicker.value = it.toInt() }
    }
    override fun onComplete(result: AsyncResult) {
        (target as EnhancedIntentService).stopSelf()
    }
    override fun onDialogButtonClicked(position: Int, value: Int) {
        val listener = target as OptionDialogSettings
        val dialog = payload as OptionDialog
        // The callback is skipped when it is null. The dialog closes only when dismissOnSelect is
        // set.
        listener.callback?.onValueSelected(value)
        if (listener.dismissOnSelect) {
            dialog.dismiss()
        }
    }
    /** Kind 12: the retail screen's radio group keeps the id of the selected option in the state. */
    override fun onSelected(selection: Int) {
        (payload as MutableStateFlow<Int?>).value = selection
    }

    override fun onCleared() {
    }

    /**
     * The spinner is cleared before the view model refreshes, so it does not stay visible while
     * the refresh runs.
     */
    override fun onRefresh() {
        val binding = target as RefreshListBinding
        val parent = payload as RefreshListFragment
        binding.refreshLayout.isRefreshing = false
        parent.viewModel.refresh()
    }
    /**
     * Each event goes to the target sink first and then to the payload sink.
     */
    override fun onEvent(event: EventRecord) {
        (target as EventSink).onEvent(event)
        (payload as EventSink).onEvent(event)
    }
    /**
     * Loads up to loadBatchSize events for the page's priority, then tops up from the other
     * priorities. For example, with a limit of 10 and 7 events loaded, the next priority is asked
     * for at most 3. Each event that has rows in event_metadata is then rebuilt with those entries
     * attached.
     */
    override fun apply(value: Any?): Any {
        val db = value as SQLiteDatabase
        val index = target as EventDatabase
        val totalLimit = index.config.loadBatchSize
        val page = payload as EventChannel
        val events = index.loadEvents(db, page, totalLimit)

        // Fill the batch from the other priorities until the limit is reached.
        for (type in EventPriority.values()) {
            // The page's own priority was already loaded above, so it is skipped here.
            if (type == page.priority) continue
            val remaining = totalLimit - events.size
            if (remaining <= 0) break
            events.addAll(index.loadEvents(db, page.withPriority(type), remaining))
        }

        val payloadByEventId = HashMap<Long, MutableSet<MetadataEntry>>()
        // For ids 4 and 9 this builds "event_id IN (4,9)". The comma is left off after the last
        // id.
        val selection = buildString {
            append("event_id IN (")
            repeat(events.size) { position ->
                append(events[position].id)
                if (position < events.size - 1) append(',')
            }
            append(')')
        }
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection,
            null,
            null,
            null,
            null,
        )
        // The cursor is closed in finally even if reading a row throws. Rows are grouped by event
        // id so that each event is rebuilt only once.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                payloadByEventId.getOrPut(eventId) { HashSet() }.add(
                    MetadataEntry(cursor.getString(1), cursor.getString(2)),
                )
            }
        } finally {
            cursor.close()
        }

        // Rebuild each event that has metadata rows with those entries attached.
        val iterator = events.listIterator()
        // Events with no metadata rows are left as they are. The others are replaced in place
        // through iterator.set, which keeps the batch order.
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!payloadByEventId.containsKey(event.id)) continue
            val builder = event.event.toBuilder()
            val eventId = event.id
            // The containsKey check above ensures that this id is in the map.
            for (entry in payloadByEventId[eventId]!!) {
                builder.addMetadata(entry.name, entry.value)
            }
            iterator.set(StoredEvent.create(eventId, event.transportContext, builder.build()))
        }
        return events
    }
    /**
     * Ends the animator at once. The action's string is built only when verbose logging is enabled
     * for the FragmentManager tag.
     */
    override fun onCancel() {
        val loggedAction = payload as AnimatorOperation

        (target as Animator).end()

        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            loggedAction.toString()
        }
    }
    override fun onItemClick(clicked: Any?, holder: ListItemHolder, position: Int) {
        val actions = payload
        val dispatcher = target
        when (kind) {
            2 -> {
                val selectedOption = clicked as CalendarDayModel
                val fragment = dispatcher as CalendarFragment
                val quickPick = actions as DialogContentHolder
                // Kind 2: the clicked day becomes the only selected one, matched by equality. The
                // day list is redrawn, and the item list is cleared before the current items are
                // submitted again.
                for (item in fragment.viewModel.days) {
                    item.selected = selectedOption == item
                }
                val dayPickerRecyclerView = quickPick.daysList as RecyclerView
                dayPickerRecyclerView.adapter?.notifyDataSetChanged()
                (fragment.listAdapter as ModelRecyclerAdapter?)?.submitItems(java.util.ArrayList<Any?>())
                if ((fragment.viewModel as CalendarViewModel).items() != null) {
                    (fragment.listAdapter as ModelRecyclerAdapter?)?.submitItems((fragment.viewModel as CalendarViewModel).items())
                    (fragment.listAdapter as ModelRecyclerAdapter?)?.notifyDataSetChanged()
                    // The empty-state view is shown only when the loaded list has no items. A null
                    // list shows the refresh spinner instead.
                    fragment.emptyStateContainer?.setVisible((fragment.viewModel as CalendarViewModel).items().isEmpty())
                } else {
                    fragment.refreshLayout?.isRefreshing = true
                }
                val rbState = fragment.viewModel
                // Scrolls to the selected day's index. indexOf gives -1 when that day is not in
                // the list.
                dayPickerRecyclerView.scrollToPosition(rbState.days.indexOf(rbState.selectedDay()))
            }

            10 -> {
                val selectedOption = clicked as OptionItem
                val fragment = dispatcher as OptionsListBottomSheetDialogFragment
                val args = actions as OptionsListArgs
                val resultManager = fragment.parentFragmentManager
                // Kind 10: the chosen option is sent to the parent fragment manager under the
                // request key, in a bundle keyed "DATA", and then the sheet closes.
                resultManager.setFragmentResult(
                    args.requestKey,
                    bundleOf("DATA" to selectedOption),
                )
                fragment.dismiss()
            }

            else -> {
                val selectedOption = clicked as OptionItem
                val fragment = dispatcher as OptionPickerSheet
                val options = actions as ArrayList<OptionItem>
                // When the binding is null, the click does nothing.
                val quickPickSettings = fragment.binding as OptionPickerBinding?
                if (quickPickSettings != null) {
                    val activeVariant = fragment.getViewModel().sheetParams.value as PickerVariant?
                    val pickTypesRv = quickPickSettings.recyclerView
                    // In single-select mode, every option is cleared, the clicked one is marked
                    // and reported to a BaseActivity host with the sheet's tag, and the sheet
                    // closes. When the variant is null or multiSelect is set, the clicked option
                    // is toggled and the sheet stays open.
                    if (activeVariant != null && !activeVariant.multiSelect) {
                        for (item in options) {
                            item.selected = false
                        }
                        selectedOption.selected = true
                        pickTypesRv.adapter?.notifyDataSetChanged()
                        if (fragment.activity is BaseActivity) {
                            val screen = fragment.activity as BaseActivity
                            screen.onOptionChosen(
                                selectedOption,
                                null,
                                (fragment.getViewModel().sheetParams.value as PickerVariant?)?.tag,
                            )
                        }
                        fragment.dismiss()
                    } else {
                        selectedOption.selected = !selectedOption.selected
                        pickTypesRv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
