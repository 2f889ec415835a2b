/*
 * Serves as one callback object for unrelated call sites, and the integer kind chooses which
 * branch runs inside each interface method. The event-storage path starts in execute, which asks
 * the event store to run a kind-7 instance in a transaction. That instance writes the event row,
 * its transport context, its payload chunks and its metadata, and then execute schedules an
 * upload. The apply branches for kind 8 and the remaining kinds read cursors back into persisted
 * records or into client metrics. The dialog handler and the two then overloads handle button
 * presses, task completion and FCM token caching. Every method casts owner, data and context to
 * the types its kind expects, so those three values must match the kind chosen at construction.
 */
package com.alteren

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.alteren.ui.MainActivity
import com.alteren.ui.base.BaseActivity
import com.alteren.view.TypRadioGroup
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import androidx.fragment.app.Fragment
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks as TaskUtils
import android.app.Dialog as BottomDialog
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EventInternal as EventRecord
import com.google.android.datatransport.runtime.TransportContext as TransportInfo
import com.google.android.datatransport.runtime.util.PriorityMapping as PriorityCodes
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import com.google.android.datatransport.runtime.EncodedPayload as EncodedData
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent as PersistedRecord
import com.google.android.datatransport.runtime.logging.Logging as Logs
import androidx.fragment.app.DialogFragment as ClassFilterDialog

// Other names this file uses for library types.
private typealias MenuAction = FormOption
private typealias ClassParticipantsFragment = ClassClientsFragment
private typealias ClassSetupFragment = ClassEditorFragment
private typealias ClientListItem = ClassClientRow
private typealias MessageDialogBinding = ViewSupplier
private typealias ClassDetailsFragment = ClassManagementFragment
private typealias EmployeeSelectorDialog = BottomSheetFragment
/**
 * These three aliases, together with Continuation, name the library callback interfaces that the
 * class implements.
 */
private typealias X20 = SuccessContinuation<Any?, Any?>
private typealias Executable = SynchronizationGuard.CriticalSection<Any?>
private typealias Rc0 = Task<Any?>
private typealias ResultSink = TaskCompletionSource<Any?>

/**
 * Callback shared by several call sites; [kind] selects which behaviour runs.
 */
class DispatchTask : DialogCallback, ValueMapper, X20, Executable, Continuation<Any?, Any?> {
    // Chooses the branch in apply and in onDialogButtonClicked; the then overloads and execute
    // ignore it.
    val kind: Int
    // The three untyped values keep whatever was passed at construction, and each branch casts
    // them to what it needs.
    val owner: Any?
    val data: Any?
    val context: Any?

    constructor(owner: Any?, data: Any?, context: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.data = data
        this.context = context
    }

    // Puts the list argument second, where it becomes context. The kind-8 branch uses this form,
    // and its cursor rows are appended to that list.
    constructor(owner: Any?, context: ArrayList<*>?, data: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.context = context
        this.data = data
    }

    // Runs as a store transaction body (kind 7) or as a cursor reader (kind 8 and the rest), and
    // returns a row id, null or a ClientStats respectively.
    override fun apply(input: Any?): Any? {
        return when (kind) {
            7 -> {
                val database = input as SQLiteDatabase
                val store = owner as EventStore
                // Current database size is page_count times page_size; for example, 100 pages of
                // 4096 bytes is 409600 bytes, which is compared against the configured limit.
                val pageCount = store.getDatabase()
                    .compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val i = pageSize * pageCount

                val config = store.config
                val maxStorage = config.maxStorageSizeBytes
                val event = data as EventRecord
                val transportName = event.transportName

                // At or over the limit nothing is inserted: one CACHE_FULL drop is recorded for
                // this transport name and -1 stands in place of a row id.
                if (i >= maxStorage) {
                    val long1 = 1L
                    store.recordDroppedEvent(long1, DropReason.CACHE_FULL, transportName)
                    -1L
                } else {
                    val transportContext = context as TransportInfo
                    // Reuses an existing context row when one matches; otherwise a new
                    // transport_contexts row is inserted, and insert's returned row id becomes the
                    // foreign key for the event.
                    val c = store.findContextId(database, transportContext)
                    val cLong = c ?: run {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", transportContext.backendName)
                        contextValues.put("priority", PriorityCodes.toInt(transportContext.priority))
                        // New contexts start with next_request_ms 0 and store the priority as its
                        // integer code.
                        contextValues.put("next_request_ms", 0)
                        val extras = transportContext.extras
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT; the extras column is left unset when there
                            // are no extras.
                            contextValues.put("extras", Base64.encodeToString(extras, 0))
                        }
                        database.insert("transport_contexts", null, contextValues)
                    }
                    val payload = event.encodedPayload
                    val bytes = payload.bytes
                    val length = bytes.size
                    val chunkSize = config.maxBlobByteSizePerRow
                    // Payloads that fit in one row are stored inline, larger ones are split into chunks.
                    val inline = length <= chunkSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", cLong)
                    eventValues.put("transport_name", transportName)
                    eventValues.put("timestamp_ms", event.eventMillis)
                    eventValues.put("uptime_ms", event.uptimeMillis)
                    eventValues.put("payload_encoding", payload.encoding.name)
                    eventValues.put("code", event.code)
                    // Every newly stored event starts with zero delivery attempts.
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", inline)
                    // Chunked events keep an empty inline payload, because their bytes live in
                    // event_payloads keyed by this event's id.
                    eventValues.put("payload", if (inline) bytes else ByteArray(0))
                    eventValues.put("product_id", event.productId)
                    eventValues.put("pseudonymous_id", event.pseudonymousId)
                    eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear)
                    eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted)
                    val eventId = database.insert("events", null, eventValues)
                    if (!inline) {
                        // Splits the payload into ceil(length / chunkSize) pieces. For example,
                        // 2500 bytes with a 1000-byte limit gives 3 chunks covering [0,1000),
                        // [1000,2000) and [2000,2500), with sequence_num 1 to 3.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / chunkSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = bytes.copyOfRange((sequence - 1) * chunkSize, Math.min(sequence * chunkSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Writes one event_metadata row per metadata entry, and each key and value
                    // must be a String for the casts to succeed.
                    for (entry in Collections.unmodifiableMap(event.metadata).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    // The new event row id is the transaction result, which execute casts to Long.
                    eventId
                }
            }

            8 -> {
                // Expects cursor columns in this order: id, transport name, timestamp, uptime,
                // encoding, payload, code, inline flag, product id, pseudonymous id, then the
                // clear and encrypted experiment-id blobs.
                val cursor = input as Cursor
                val store = owner as EventStore
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = EventRecordBuilder()
                    builder.metadata = HashMap()
                    val string = cursor.getString(1)
                    // A row with no transport name throws and ends the whole read, so rows after
                    // it are not returned.
                    if (string == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.transportName = string
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding column falls back to the store's default encoding; this
                        // same rule applies to both the inline and the chunked path.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.payload = EncodedData(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else Encoding.of(encodingName)
                        // Orders chunks by sequence_num so that joining them reproduces the byte
                        // order in which they were written.
                        val chunkCursor = store.getDatabase().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Reassemble the payload from its chunks in sequence order.
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            var total = 0
                            while (chunkCursor.moveToNext()) {
                                val blob = chunkCursor.getBlob(0)
                                chunks.add(blob)
                                total += blob.size
                            }
                            // Sizes the result from the summed chunk lengths and then copies each
                            // chunk at a running offset; for example, chunks of 1000, 1000 and 500
                            // bytes land at offsets 0, 1000 and 2000.
                            val joined = ByteArray(total)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            // Closes the chunk cursor even if reading or copying throws.
                            chunkCursor.close()
                        }
                        builder.payload = EncodedData(encoding, bytes)
                    }
                    // Optional columns are set on the builder only when they are non-null, so
                    // builder defaults apply otherwise.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11)
                    }
                    val record = builder.build()
                    // Every record from this cursor is paired with the same transport context,
                    // taken from data.
                    val transportContext = data as TransportInfo
                    (context as ArrayList<PersistedRecord>).add(PersistedRecord.create(id, transportContext, record))
                }
                // Results are delivered through the context list, so apply itself returns null.
                null
            }

            else -> {
                val cursor = input as Cursor
                val store = owner as EventStore
                // Groups drop counts by the string in column 0, and each key collects one
                // DroppedEvent per cursor row.
                val hashMap = data as HashMap<String, MutableList<DroppedEvent>>
                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val reason = cursor.getInt(1)
                    // Maps the stored integer back to a drop reason; an unmatched number is logged
                    // and counted as REASON_UNKNOWN instead of failing.
                    val dropReason = when (reason) {
                        DropReason.REASON_UNKNOWN.number -> DropReason.REASON_UNKNOWN
                        DropReason.MESSAGE_TOO_OLD.number -> DropReason.MESSAGE_TOO_OLD
                        DropReason.CACHE_FULL.number -> DropReason.CACHE_FULL
                        DropReason.PAYLOAD_TOO_BIG.number -> DropReason.PAYLOAD_TOO_BIG
                        DropReason.MAX_RETRIES_REACHED.number -> DropReason.MAX_RETRIES_REACHED
                        DropReason.INVALID_PAYLOD.number -> DropReason.INVALID_PAYLOD
                        DropReason.SERVER_ERROR.number -> DropReason.SERVER_ERROR
                        else -> {
                            Logs.w(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reason
                            )
                            DropReason.REASON_UNKNOWN
                        }
                    }
                    val count = cursor.getLong(2)
                    // Creates the list the first time a key appears, so repeated keys add to the
                    // same list.
                    if (!hashMap.containsKey(string)) {
                        hashMap.put(string, ArrayList())
                    }
                    hashMap[string]!!.add(DroppedEvent(count, dropReason))
                }
                // Turns each group into a SourceMetrics backed by an unmodifiable view of its list
                // and adds it to the builder's list.
                val iterator = hashMap.entries.iterator()
                val metricsBuilder = context as MetricsBuilder
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val key = next.key
                    val value = Collections.unmodifiableList(next.value)

                    val sourceMetrics = SourceMetrics(key, value)
                    (metricsBuilder.sourceMetrics as ArrayList<SourceMetrics>).add(sourceMetrics)
                }
                val clock = store.clock
                val step = clock.getTime()
                val database = store.getDatabase()
                // Reads the last upload time inside a transaction, and the window runs from that
                // time to the clock reading taken just before.
                database.beginTransaction()
                val timeWindow = try {
                    val cursorRawQuery = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val range = try {
                        cursorRawQuery.moveToNext()
                        val lastUpload = cursorRawQuery.getLong(0)
                        TimeRange(lastUpload, step)
                    } finally {
                        cursorRawQuery.close()
                    }
                    // Marks success only after the read, and endTransaction in the finally block
                    // runs whether or not the read threw.
                    database.setTransactionSuccessful()
                    range
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.timeWindow = timeWindow
                // Reports current size the same way as kind 7, but pairs it with the default
                // config's limit rather than store.config.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val storageMetrics = StorageStats(
                    pageSize * pageCount,
                    StoreConfig.DEFAULT.maxStorageSizeBytes
                )
                metricsBuilder.globalMetrics = GlobalStats(storageMetrics)
                metricsBuilder.appPackage = store.packageNameProvider.get() as String

                // Builds the returned ClientStats from the four builder fields just set, with the
                // source list wrapped as unmodifiable.
                ClientStats(
                    metricsBuilder.timeWindow as TimeRange,
                    Collections.unmodifiableList(metricsBuilder.sourceMetrics as ArrayList<SourceMetrics>),
                    metricsBuilder.globalMetrics as GlobalStats,
                    metricsBuilder.appPackage as String
                )
            }
        }
    }

    // Ignores position; button and kind decide the action.
    override fun onDialogButtonClicked(position: Int, button: Int) {
        when (kind) {
            0 -> {
                val filterDialog = owner as ClassFilterDialog
                val binding = data as ClassFilterBinding
                val options = context as ArrayList<FormOption>
                // Button 1 only closes the filter dialog; any other button applies the filter.
                if (button == 1) {
                    filterDialog.dismiss()
                } else {
                    // Reads the date from the view's tag as a DateTime, and a missing tag gives a
                    // null date.
                    val dateText = binding.dateView.tag?.let { DateTimeUtils.formatWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", it as DateTime) }
                    val selectedOptions =
                        options.filter { it.selected }
                    // Records the 1-based positions of selected options as strings; for example,
                    // with options A, B and C where A and C are selected, the result is "1" and
                    // "3".
                    val selectedIndices = ArrayList(
                        selectedOptions.map { option ->
                            (options.indexOf(option) + 1).toString()
                        }
                    )
                    val spinnerParameterValues = selectedIndices
                    // Empty or non-numeric input gives a null value instead of throwing.
                    val reasonId = binding.numberInput.text.toString().toIntOrNull()
                    val id = binding.optionGroup.selectedOption?.id
                    val canBeManagedByParticipant = binding.manageCheckBox.isChecked
                    // isOnline is 1 when the online box is checked and 0 when it is unchecked.
                    val isOnline = if (binding.onlineCheckBox.isChecked) 1 else 0
                    val filterParams = FilterParams(spinnerParameterValues, isOnline, dateText, canBeManagedByParticipant, reasonId, id)
                    val data = Intent()
                    data.putExtra("RETURN_DATA", filterParams)
                    (filterDialog.targetFragment as Fragment).onActivityResult(filterDialog.targetRequestCode, -1, data)
                    filterDialog.dismiss()
                }
            }
            1 -> {
                val menuAction = owner as MenuAction
                val classParticipantsFragment = data as ClassParticipantsFragment
                val currentDialog = context as BottomDialog
                // Only button 2 acts. Value 0 opens the editor with no model, and value 1
                // publishes this class id as the selected event.
                if (button == 2) {
                    when (menuAction.value) {
                        0 -> {
                            (classParticipantsFragment.activity as MainActivity).loadFragmentByType(
                                ClassSetupFragment().apply {
                                    fragmentModel = null
                                }
                            )
                        }
                        1 -> {
                            classParticipantsFragment.mainViewModel.selectedEvent.setValue(
                                classParticipantsFragment.viewModel.classId
                            )
                        }
                    }
                }
                // The sheet closes for every button, including those that take no action.
                currentDialog.dismiss()
            }
            2 -> {
                val clientsFragment = owner as ClassClientsFragment
                val clientListItem = data as ClientListItem
                val currentDialog = context as BottomDialog
                // Button 1 cancels this client's place: drop-ins lose their reservation and others
                // have their registration cancelled, and both reload class details on success.
                if (button == 1) {
                    val viewModel = clientsFragment.viewModel
                    val dropIn = clientListItem.dropIn
                    val classId = clientListItem.id
                    if (dropIn) {
                        val repository = viewModel.getRepository()
                        ColorResolver.getSession()
                        viewModel.subscribe(
                            (repository as FcmTokenUploader).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl)
                                .removeDropInReservation(classId, ""),
                            { _: Any? -> viewModel.loadClassDetails(true) },
                            null
                        )
                    } else {
                        viewModel.subscribeActual(
                            true,
                            false,
                            (viewModel.getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
                                .cancelRegistrationToClass(classId),
                            { _: Any? -> viewModel.loadClassDetails(true) },
                            viewModel::onError
                        )
                    }
                } else if (button == 2) {
                    val classDetails = clientsFragment.viewModel
                    val repository = classDetails.getFlavorRepository()
                    val classId = classDetails.classId
                    classDetails.subscribe(
                        (repository as ApiClient).getService(ApiEndpoint.defaultBaseUrl).getClassDetails(classId),
                        // UiUpdateLambda kind 5: the drop-in details for this client (ClassClientsFragment opens DropInFragment).
                        UiUpdateLambda(null, classDetails, clientListItem.clientId, 5),
                        null
                    )
                }
                // The dialog closes after either button and also after any other button value.
                currentDialog.dismiss()
            }
            3 -> {
                val sendMessageDialog = owner as BottomDialog
                val messageBinding = data as MessageDialogBinding
                val classDetailsFragment = context as ClassDetailsFragment
                // Button 1 closes the dialog. Button 2 sends the entered message and subject to
                // class members, and the chosen option decides how it is sent.
                if (button == 1) {
                    sendMessageDialog.dismiss()
                } else if (button == 2) {
                    when ((messageBinding.secondaryView as TypRadioGroup).selectedOption?.id) {
                        // Option 1 sends an SMS and option 2 an in-app message; the two paths
                        // differ only in the endpoint and the callback kind, and any other
                        // selection sends nothing.
                        1 -> {
                            val classDetailsViewModel = classDetailsFragment.viewModel
                            // The divider and label views hold the message body and the subject
                            // respectively, and both are built into the same request.
                            val message = (messageBinding.divider as AppCompatEditText).text.toString()
                            val subject = (messageBinding.label as AppCompatEditText).text.toString()
                            val repository = classDetailsViewModel.getRepository()
                            val request = classDetailsViewModel.buildRegisterRequest(message, subject)
                            classDetailsViewModel.subscribe(
                                (repository as FcmTokenUploader).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl)
                                    .sendSmsMessageToClassMembers(request),
                                ClassEventDetailsCallback(classDetailsViewModel, 7),
                                null
                            )
                        }
                        2 -> {
                            val classDetailsViewModel = classDetailsFragment.viewModel
                            val message = (messageBinding.divider as AppCompatEditText).text.toString()
                            val subject = (messageBinding.label as AppCompatEditText).text.toString()
                            val repository = classDetailsViewModel.getRepository()
                            val request = classDetailsViewModel.buildRegisterRequest(message, subject)
                            classDetailsViewModel.subscribe(
                                (repository as FcmTokenUploader).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl)
                                    .sendInAppMessageToClassMembers(request),
                                ClassEventDetailsCallback(classDetailsViewModel, 6),
                                null
                            )
                        }
                    }
                }
            }
            else -> {
                val employeeSelectorDialog = owner as EmployeeSelectorDialog
                val employees = context as ArrayList<FormOption>
                val filterDialogBinding = data as FilterDialogBinding
                // Button 1 clears every selection and redraws the list while keeping the sheet
                // open.
                if (button == 1) {
                    employees.forEach { it.selected = false }
                    filterDialogBinding.recyclerView.adapter?.notifyDataSetChanged()
                } else if (button == 2) {
                    // Button 2 passes the selected employees to the hosting activity, using the
                    // first selection, or an empty FormOption when none is selected, together with
                    // the time parameters' tag.
                    val result = ArrayList(employees.filter { it.selected })
                    // The choice is delivered only when the sheet is attached to a BaseActivity,
                    // but the sheet closes either way.
                    if (employeeSelectorDialog.activity != null && employeeSelectorDialog.activity is BaseActivity) {
                        val timeParams = employeeSelectorDialog.getViewModel().sheetParams.value as TimePickerParams?
                        (employeeSelectorDialog.activity as BaseActivity).onOptionChosen(result.firstOrNull() ?: FormOption(), result, timeParams?.tag)
                    }
                    employeeSelectorDialog.dismiss()
                }
            }
        }
    }

    // Copies a finished task's outcome into the completion source held in owner, and always
    // returns an already-completed task with a null result.
    override fun then(task: Rc0): Any {
        val successful = task.isSuccessful
        val resultSink = owner as ResultSink
        if (successful) {
            resultSink.setResult(task.result)
        } else if (task.exception != null) {
            resultSink.setException(task.exception!!)
        } else if ((data as AtomicBoolean).getAndSet(true)) {
            (context as ResultSink).trySetResult(null)
        }
        return TaskUtils.forResult(null)
    }

    // Caches a freshly obtained token for this sender and broadcasts it when it differs from the
    // cached entry, then returns a completed task holding the token.
    override fun then(result: Any?): Rc0 {
        val messaging = owner as FirebaseMessaging
        val senderId = data as String
        val cachedToken = context as TokenEntry?
        val token = result as String
        val store = FcmInternals.store(messaging)
        val app = FcmInternals.app(messaging)
        FcmInternals.checkNotDeleted(app)
        // The default app uses an empty prefix and other apps use their persistence key; for
        // example, the default app with sender 123 writes key "|T|123|*".
        val instanceId = if ("[DEFAULT]" == app.name) "" else app.persistenceKey
        val appVersion = FcmInternals.appVersion(messaging)
        // Locks on the store so that concurrent writers of these preferences cannot interleave
        // their edits.
        synchronized(store) {

            val currTimeStamp = System.currentTimeMillis()

            // Serialises token, app version and write time as JSON; if that throws, json is null
            // and nothing is saved.
            val json = try {
                val obj = JSONObject()
                obj.put("token", token)
                obj.put("appVersion", appVersion)
                obj.put("timestamp", currTimeStamp)
                obj.toString()
            } catch (jSONException: JSONException) {
                jSONException.toString()
                null
            }
            json?.let {
                val edit =
                    (FcmInternals.preferences(store)).edit()
                edit.putString("$instanceId|T|$senderId|*", it)
                // commit writes synchronously while the lock is still held.
                edit.commit()
            }

        }

        // Broadcast the token when there is no cached one or it has changed.
        if (cachedToken == null || token != cachedToken.token) {
            val defaultApp = FcmInternals.app(messaging)
            FcmInternals.checkNotDeleted(defaultApp)
            // Only the default app broadcasts the NEW_TOKEN intent carrying the token.
            if ("[DEFAULT]" == defaultApp.name) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    FcmInternals.checkNotDeleted(defaultApp)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                FcmBroadcastProcessor(FcmInternals.context(messaging)).process(intent)
            }
        }
        return TaskUtils.forResult(token)
    }

    // Stores one event in a transaction and then asks the work scheduler to run for its transport
    // context.
    override fun execute(): Any? {
        val scheduler = owner as EventScheduler
        val store = scheduler.eventStore as EventStore
        val transportContext = data as TransportInfo
        val event = context as EventRecord
        if (Log.isLoggable(TransportLogging.getTag("SQLiteEventStore"), 3)) {
            StringBuilder("Storing event with priority=").append(transportContext.priority)
        }

        // The kind-7 instance receives the store as owner, the event as data and the context as
        // context, matching the casts in apply; the returned id is -1 when storage is full.
        store.inTransaction(DispatchTask(store, event, transportContext, 7)) as Long

        // Scheduling happens after the insert whether or not the event was actually stored.
        scheduler.workScheduler.schedule(transportContext, 1, false)
        return null
    }
}
