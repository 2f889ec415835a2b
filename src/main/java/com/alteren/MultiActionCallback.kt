package com.alteren

import android.content.ClipData
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.sessions.AutoSessionEventEncoder
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider
import io.reactivex.functions.Consumer
import com.alteren.DateTimeUtils.formatWithPattern
import com.alteren.ui.OptionsListBottomSheetDialogFragment.ListDialogSelectionView as PickerSelectionView
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.encoders.EncodingException
import com.alteren.admin.R
import com.alteren.network.responsedaos.AppointmentDetailsDao
import com.alteren.network.responsedaos.BaseDao
import com.alteren.network.responsedaos.ClassEventDetailsDao
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.network.responsedaos.CreateClassResponseDao
import com.alteren.network.responsedaos.InstructorsDao
import com.alteren.network.responsedaos.TrainingCoursesDao
import com.alteren.network.responsedaos.VenuesDao
import com.alteren.ui.OptionsListBottomSheetDialogFragment
import com.alteren.ui.base.BaseActivity
import com.alteren.ui.calendar.CalendarDayView
import com.alteren.ui.clients.profile.payments.ClientPaymentRowView
import com.alteren.ui.clients.profile.reservations.ClientReservationView
import com.alteren.ui.drawer.BaseDrawerActivity
import java.time.ZoneId
import java.util.Date as DesugarDate
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import io.reactivex.Single as ApiCall
import java.util.concurrent.Callable as CrashReportTask
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy as SyncHolder
import com.google.firebase.components.ComponentContainer as ComponentLookup
// Crashlytics start-up (create(), kinds other than 15): the firebase-crashlytics 19.3.0 classes
// under the names the copy gives them; MultiActionCallbackSupport.kt holds the rest.
import com.google.firebase.FirebaseApp as AppInstance
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import com.google.firebase.analytics.connector.AnalyticsConnector as AnalyticsComponent
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop as ConfigComponent
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker as SequentialWorker
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter as CollectionArbiter
import com.google.firebase.crashlytics.AnalyticsDeferredProxy as AnalyticsProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber as SessionsSubscriber
import com.google.firebase.sessions.api.SessionSubscriber.Name as SubscriberName
import com.google.firebase.sessions.api.FirebaseSessionsDependencies as SessionDependencies
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore as CrashReportingCore
import com.google.firebase.crashlytics.internal.common.BuildIdInfo
import com.google.firebase.crashlytics.internal.common.AppData as AppMetadata
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism as InstallSource
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy as TrimStrategy
import com.google.firebase.crashlytics.internal.stacktrace.RemoveRepeatsStrategy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator as ReportCoordinator

// Other names this file uses for app and library types.
private typealias ClientDetailsFormFragment = EditClientDetailsFragment
private typealias ClientDetailsFormViewModel = ClientDetailsViewModel
private typealias FieldLookup = FormFields
private typealias ScheduleDetail = PickerState
private typealias FormOptionBuilder = ClassEventRequest
private typealias TransactionsFilterFragment = ClientPaymentsFragment
private typealias ResultData = Task<*>
private typealias RowViewHolder = ModelView<*>
private typealias StoreHandle = com.google.firebase.crashlytics.internal.persistence.FileStore
private typealias DeferredValue = com.google.firebase.inject.Deferred<Any?>
private typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>

// Shared callback: [kind] selects the behaviour, [target] holds the object it acts on.
class MultiActionCallback(val kind: Int, val target: Any?) : DialogCallback, Consumer<Any?>,
    Observer<Any?>, ViewFactory, Transformer<Any, Any>, FragmentResultListener, DropInActionListener,
    ItemSelectionListener, CompletionCallback, Continuation<Any?, Any?>, AccessibilityViewCommand, DeferredHandler<Any?>,
    ComponentFactory<Any?> {

    override fun onDialogButtonClicked(previousOption: Int, newOption: Int) {
        val s = target
        when (kind) {
            0 -> {
                val t = (s as NewAppointmentFragment)
                if (newOption != 1) {
                    if (newOption == 2) {
                        val clientDetails =
                            t.viewModel.selectedDetails as AppointmentDetailsDao.AppointmentDetails?
                        if (clientDetails != null) {
                            // Reschedule: the form's choices go to editAppointment, for the
                            // appointment's own client unless another one was picked.
                            val vm = t.viewModel
                            val customerId = clientDetails.customer?.id
                            if (vm.selectedClient.value == null && customerId != null) {
                                vm.selectedClient.value = ClientsDao.Client(id = customerId, userId = customerId,
                                    firstname = clientDetails.customer?.profile?.firstname, lastname = clientDetails.customer?.profile?.lastname)
                            }
                            val request = vm.buildBookingRequest()
                            if (request != null) {
                                val api = (vm.getRepository() as FcmTokenUploader).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl)
                                vm.subscribe(api.editAppointment(clientDetails.id, request),
                                    { _: Any? -> vm.setLoading(false); vm.emitEvent(SimpleState.rescheduled) }, null)
                            }
                        }
                    }
                } else {
                    val viewModel = t.viewModel
                    val clientDetails = viewModel.selectedDetails as AppointmentDetailsDao.AppointmentDetails?
                    if (clientDetails != null) {
                        val provider = viewModel.getRepository()
                        val id = clientDetails.id
                        val apiProvider = (provider as FcmTokenUploader).retrofit
                        val baseUrl = ApiEndpoint.defaultBaseUrl
                        viewModel.subscribe(
                            apiProvider.getApiCalls(baseUrl).cancelAppointment(id, clientDetails),
                            { _: Any? -> viewModel.setLoading(false); viewModel.emitEvent(SimpleState.cancelled) },
                            null
                        )
                    }
                }
            }

            8 -> {
                val f = s as CalendarFiltersFragment
                f.viewModel.details.value = CalendarFilterModel()
            }

            // Builds the class request from the form items, then creates or edits the class.
            12 -> {
                val f = s as ClassEditorFragment
                val details = FormOptionBuilder()
                details.setDurationMinutes(f.getItemAt(5)?.selectedValue.toString())
                details.setTotalClients(f.getItemAt(6)?.selectedValueString?.toIntOrNull())
                val venue = f.getItemAt(10)?.selectedValue
                if (venue is VenuesDao.Venue) {
                    details.setVenueId(venue.id)
                } else if (venue is Int) {
                    details.setVenueId(venue)
                }
                details.setDayOfWeek(f.getItemAt(2)?.selectedValue as Int?)
                details.setInstructorId((f.getItemAt(3)?.selectedValue as InstructorsDao.Instructor?)?.id)
                details.setTrainingType((f.getItemAt(1)?.selectedValue as TrainingCoursesDao.TrainingCourse?)?.id)

                val activeStatus = f.getItemAt(7)?.options
                    ?.firstOrNull { it.isSelectedOption }?.id
                var isActive = false
                if (activeStatus != null) {
                    isActive = activeStatus == 1
                }
                details.setIsActive(isActive)

                val scheduleModel = f.getItemAt(4)?.selectedValue as ScheduleDetail?
                var startTime: String? = null
                if (scheduleModel != null) {
                    val date = scheduleModel.config
                    val time = DateTime(date?.date)
                        .withHourOfDay(date?.hour ?: 0)
                        .withMinuteOfHour(date?.minute ?: 0)
                        .toDateTime(DateTimeZone.UTC)
                    startTime = formatWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", time)
                }
                details.setStartTime(startTime)
                details.setIsOngoing(
                    (f.getItemAt(4)?.selectedValue as ScheduleDetail?)?.result?.active ?: false
                )
                details.setImageAsBase64(f.viewModel.base64)
                details.setClients(f.getItemAt(9)?.selectedValueString?.toIntOrNull() ?: 0)
                val priceItem = f.getItemAt(8)
                if (priceItem != null) {
                    details.setPrice(priceItem.selectedValue as Int?)
                }
                val expireItem = f.getItemAt(11)
                if (expireItem != null) {
                    val expireTime = expireItem.value as ClassExpiry?
                    if (expireTime != null) {
                        details.setExpireTime(expireTime.timeStamp)
                        details.setPaymentMethodId(expireTime.paymentMethod)
                        details.setItemName(expireTime.title)
                        details.setDescription(expireTime.description)
                    }
                }
                val allFields = arrayListOf<Any?>(
                    details.duration, details.totalClients,
                    details.venueId, details.dayOfWeek,
                    details.startTime, details.instructorId,
                    details.trainingType
                )
                if (f.getItemAt(8) != null) {
                    allFields.add(details.price)
                    allFields.add(details.pricePlus)
                }
                allFields.forEach {
                    if (it == null) {
                        f.showAlert(R.string.Please_provide_all_inputs)
                        return
                    }
                }

                val viewModel = f.viewModel
                val classEvent = viewModel.classEvent
                var call: ApiCall<CreateClassResponseDao>? = null
                if (classEvent != null) {
                    val provider = viewModel.getFlavorRepository()
                    val id = classEvent.id
                    val classId = id ?: -1
                    call = (provider as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
                        .editClass(details, classId)
                }
                viewModel.subscribe(
                    call ?: (viewModel.getFlavorRepository() as ApiClient)
                        .getService(ApiEndpoint.defaultBaseUrl).createClass(details),
                    ClassEventResultHandler(viewModel, 1),
                    null
                )
            }

            20 -> {
                val f = s as DatePickerFragment<*>

                val dateString = f.selectedDate
                val date: Date? = DesugarDate.from(
                    dateString.atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                )

                date ?: return
                kotlin.run {
                    val appointments = f.targetFragment as NewAppointmentFragment?
                    appointments?.viewModel?.selectedDate?.value = DateTime(date.time)
                }
                f.saveDate()
                (f.targetFragment as NewAppointmentFragment?)?.viewModel?.selectedDate?.value = DateTime(date.time)
            }

            // New-booking buttons of NewAppointmentFragment: left (1) leaves the screen, right (2)
            // asks for the payment method once the booking form is complete.
            21 -> {
                val t = s as NewAppointmentFragment
                if (newOption == 1) {
                    ModelFragment.popBack(t)
                } else if (newOption == 2 && t.viewModel.buildBookingRequest() != null) {
                    t.viewModel.emitEvent(SimpleState.paymentPending)
                }
            }

            else -> {
                val fragment = s as ClientDetailsFormFragment
                if (newOption == 2) {
                    val value = fragment.viewModel.value
                    val lq = value.currentState()
                    if (lq.profileDetails != null) {
                        val d = value.currentState().profileDetails
                        if (d != null) {
                            val fields = value.currentState().fields as ArrayList<ClientDetail>
                            val lf = FieldLookup.findById(7, fields)
                            if (lf != null) {
                                d.address = lf.text
                            }
                            val lf1 = FieldLookup.findById(1, fields)
                            if (lf1 != null) {
                                d.firstname = lf1.text
                            }
                            val lf2 = FieldLookup.findById(2, fields)
                            if (lf2 != null) {
                                d.lastname = lf2.text
                            }
                            val lf3 = FieldLookup.findById(3, fields)
                            if (lf3 != null) {
                                d.dateOfBirth = formatWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", lf3.date)
                            }
                            val lf4 = FieldLookup.findById(5, fields)
                            if (lf4 != null) {
                                d.email = lf4.text
                            }
                            val lf5 = FieldLookup.findById(6, fields)
                            if (lf5 != null) {
                                d.phone = lf5.text
                                d.phoneCountryCode = lf5.countryCode
                            }
                            val lf6 = FieldLookup.findById(8, fields)
                            if (lf6 != null) {
                                d.postcode = lf6.text
                            }
                            val lf7 = FieldLookup.findById(4, fields)
                            if (lf7 != null) {
                                val options = lf7.options
                                if (options != null) {
                                    for (option in options) {
                                        if (option.isSelectedOption) {
                                            val optionId = option.id
                                            d.gender = if (optionId == null || optionId != 1) "female" else "male"
                                        }
                                    }
                                }
                            }
                            val provider = value.getRepository()
                            val id = value.currentState().client.id
                            val apiProvider = (provider as FcmTokenUploader).retrofit
                            val baseUrl = ApiEndpoint.defaultBaseUrl
                            value.subscribe(
                                apiProvider.getApiCalls(baseUrl).saveClientDetails(id, d),
                                { _: Any? -> value.updatedDetails.value = d },
                                null
                            )
                        }
                    }
                    if (lq.medicalDetails != null) {
                        val e = value.currentState().medicalDetails
                        if (e != null) {
                            val fields = value.currentState().fields as ArrayList<ClientDetail>
                            val lf = FieldLookup.findById(9, fields)
                            if (lf != null) {
                                val text = lf.text
                                e.height = if (text != null) text.toIntOrNull() else null
                            }
                            val lf1 = FieldLookup.findById(10, fields)
                            if (lf1 != null) {
                                val options = lf1.options
                                e.smoker = if (options != null) ClientDetailsFormViewModel.selectedAnswer(options) else null
                            }
                            val lf2 = FieldLookup.findById(11, fields)
                            if (lf2 != null) {
                                val options = lf2.options
                                e.hypotention = if (options != null) ClientDetailsFormViewModel.selectedAnswer(options) else null
                            }
                            val lf3 = FieldLookup.findById(13, fields)
                            if (lf3 != null) {
                                e.lastCheckUp = formatWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", lf3.date)
                            }
                            val lf4 = FieldLookup.findById(12, fields)
                            if (lf4 != null) {
                                e.medications = lf4.text
                            }
                            val lf5 = FieldLookup.findById(14, fields)
                            if (lf5 != null) {
                                val options = lf5.options
                                e.neckProblems = if (options != null) ClientDetailsFormViewModel.selectedAnswer(options) else null
                            }
                            val lf6 = FieldLookup.findById(15, fields)
                            if (lf6 != null) {
                                e.neckDescription = lf6.text
                            }
                            val lf7 = FieldLookup.findById(16, fields)
                            if (lf7 != null) {
                                val text = lf7.text
                                e.weight = if (text != null) text.toIntOrNull() else null
                            }
                            val lf8 = FieldLookup.findById(17, fields)
                            if (lf8 != null) {
                                val options = lf8.options
                                e.hypertantion = if (options != null) ClientDetailsFormViewModel.selectedAnswer(options) else null
                            }
                            val lf9 = FieldLookup.findById(18, fields)
                            if (lf9 != null) {
                                e.asthma = lf9.text
                            }
                            val lf10 = FieldLookup.findById(19, fields)
                            if (lf10 != null) {
                                val options = lf10.options
                                e.exerciseLimitations = if (options != null) ClientDetailsFormViewModel.selectedAnswer(options) else null
                            }
                            val lf11 = FieldLookup.findById(20, fields)
                            if (lf11 != null) {
                                e.chronicDiseases = lf11.text
                            }
                            val id = e.id
                            if (id != null) {
                                val intValue = id
                                e.id = null
                                value.subscribe(
                                    (value.getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
                                        .saveClientMedicalDetails(intValue, e),
                                    { _: Any? -> value.updatedDetails.value = e },
                                    null
                                )
                            }
                        }
                    }
                } else {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }

    // Kind 2: the FCM token upload of ModelFragment; its outcome is kept in the session.
    override fun onComplete(success: Boolean) {
        UserSession.tokenUploaded = success
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val t = target as (AppointmentListItem) -> Unit
        (result.getParcelable<Parcelable>("THUMBNAIL_REQUEST_KEY") as AppointmentListItem?)?.let {
            t.invoke(it)
        }
    }

    override fun accept(t: Any?) {
        val s = target
        when (kind) {
            4 -> {
                (s as (Any?) -> Unit).invoke(t)
            }

            5 -> {
                (s as (Any?) -> Unit).invoke(t)
            }

            else -> (s as (Any?) -> Unit).invoke(t)
        }
    }

    override fun perform(parent: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = (target as BottomSheetDragHandleView).performClick()

    override fun handle(item: Provider<Any?>) {
        val test = target as SyncHolder
        (LibraryAccess.get(test, "availableNativeComponent") as AtomicReference<Any?>).set(item.get())
    }

    override fun onItemClick(item: Any?, holder: ListItemHolder, position: Int) {
        val it = (item as DrawerRowModel)
        val t = (target as BaseDrawerActivity)
        t.onDrawerItemSelected(it.destination)
        val drawer = t.binding
        if (drawer != null) {
            drawer.drawerLayout.close()
        }
    }

    override fun then(task: Task<Any?>): Any? {

        when (kind) {
            18 -> {
                return (target as CrashReportTask<*>).call() as ResultData
            }

            19 -> {
                (target as Runnable).run()
                return Tasks.forResult(null)
            }

            else -> {
                val l = task
                val result: Any?
                synchronized(l) {
                    if (!l.isComplete) {
                        throw IllegalStateException("Task is not yet complete")
                    }
                    if (l.isCanceled) {
                        throw CancellationException("Task is already canceled.")
                    }
                    if (l.exception is IOException) {
                        throw l.exception as IOException
                    }
                    if (l.exception != null) {
                        throw RuntimeExecutionException(l.exception!!)
                    }
                    result = l.result
                }
                val bundle = result as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                var value = bundle.getString("registration_id")
                if (value != null) {
                    return value
                }
                value = bundle.getString("unregistered")
                if (value != null) {
                    return value
                }
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    override fun apply(t: Any): Any {
        val sessionEvent = t
        val protoString =
            JsonDataEncoderBuilder().configureWith(AutoSessionEventEncoder.CONFIG).build().encode(sessionEvent)
        val bytes: ByteArray = protoString.toByteArray(Charsets.UTF_8)
        return bytes
    }

    override fun onOptionSelected(option: FormOption) {
        val s = target as TransactionsFilterFragment
        val id = option.id
        if (id != null) {
            val intValue = id.toInt()
            val currentFlow = s.mViewModel
            val textResId = if (intValue == 1) {
                "paid"
            } else {
                "not_paid"
            }
            val filter = currentFlow.currentSubscriptionFilter
            if (filter.value != textResId) {
                filter.value = textResId
                currentFlow.getClientPayments(if (textResId == "paid") PaymentFilter.INVOICES else PaymentFilter.UNPAID)
            }
        }
    }

    override fun onOptionClicked(option: FormOption) {
        val d = (target as ClassClientsFragment)
        val prev = option.payload()
        if (prev is ClassEventDetailsDao.Group) {
            d.showAddMemberConfirmation(client = null, group = prev)
        }
    }

    // Sets up crash reporting and returns its handle, or null when the package info can't be read.
    override fun create(container: ComponentLookup): Any? {
        val t = target
        when (kind) {
            15 -> {
                return t
            }

            else -> {
                val registrar = t as CrashlyticsRegistrar
                System.currentTimeMillis()
                val firebaseApp = container.get(AppInstance::class.java) as AppInstance
                val installations = container.get(InstallationsApi::class.java) as InstallationsApi
                val nativeComponent = container.deferred(SyncHolder::class.java)
                val analyticsConnector = container.deferred(AnalyticsComponent::class.java)
                val remoteConfig = container.deferred(ConfigComponent::class.java)
                val executor = container.getQualified(registrar.a) as ExecutorService
                val executor2 = container.getQualified(registrar.b) as ExecutorService
                firebaseApp.ensureActive()
                val context = firebaseApp.context
                val packageName = context.packageName
                val workers = CrashlyticsWorkers(executor, executor2)
                val storeHandle = StoreHandle(context)
                val identifiers = CollectionArbiter(firebaseApp)
                val appData = DeviceIdentity(context, packageName, installations, identifiers)
                val nativeProxy = SyncHolder(nativeComponent)
                val analyticsProxy = AnalyticsProxy(analyticsConnector)
                val sessionsSubscriber = SessionsSubscriber(identifiers, storeHandle)
                val subscriberName = SubscriberName.CRASHLYTICS
                val dependency = SessionDependencies.dependencyFor(subscriberName)
                if (dependency.subscriber != null) {
                    Objects.toString(subscriberName)
                } else {
                    dependency.subscriber = sessionsSubscriber
                    Objects.toString(subscriberName)
                    dependency.mutex.unlock(null)
                }
                val remoteConfigWrapper = DeferredWrapper(24, remoteConfig)
                val breadcrumbRelay = AnalyticsRelay(analyticsProxy)
                val eventRelay = AnalyticsRelay(analyticsProxy)
                val core = CrashReportingCore(
                    firebaseApp,
                    appData,
                    nativeProxy,
                    identifiers,
                    breadcrumbRelay,
                    eventRelay,
                    storeHandle,
                    sessionsSubscriber,
                    remoteConfigWrapper,
                    workers
                )
                val coreWorkers = core.workers
                firebaseApp.ensureActive()
                val applicationId = firebaseApp.options.applicationId

                var resId =
                    CrashlyticsUtils.resourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
                if (resId == 0) {
                    resId = CrashlyticsUtils.resourceId(context, "com.crashlytics.android.build_id", "string")
                }
                val mappingFileId: String? = if (resId != 0) {
                    context.resources.getString(resId)
                } else null

                val buildIdInfoList = ArrayList<BuildIdInfo>()
                val buildIdsIds =
                    CrashlyticsUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array")
                val buildIdsArchIds =
                    CrashlyticsUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array")
                val buildIdsBuildIdRes =
                    CrashlyticsUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array")
                if (buildIdsIds != 0 && buildIdsArchIds != 0 && buildIdsBuildIdRes != 0) {
                    val libraries = context.resources.getStringArray(buildIdsIds)
                    val architectures = context.resources.getStringArray(buildIdsArchIds)
                    val buildIds = context.resources.getStringArray(buildIdsBuildIdRes)
                    if (libraries.size == buildIds.size && architectures.size == buildIds.size) {
                        for (i in buildIds.indices) {
                            buildIdInfoList.add(
                                BuildIdInfo(
                                    libraries[i],
                                    architectures[i],
                                    buildIds[i]
                                )
                            )
                        }
                    } else {
                        String.format(
                            "Lengths did not match: %d %d %d",
                            libraries.size,
                            architectures.size,
                            buildIds.size
                        )
                    }
                } else {
                    String.format(
                        "Could not find resources: %d %d %d",
                        buildIdsIds,
                        buildIdsArchIds,
                        buildIdsBuildIdRes
                    )
                }

                for (buildIdInfo in buildIdInfoList) {
                    buildIdInfo.libraryName
                }

                val platformProvider = StoreEntry(context, 23)
                val versionCode: String
                val versionName: String
                val appMetadata: AppMetadata
                try {
                    val appPackageName = context.packageName
                    val installerPackageName = appData.installerPackageName()
                    val packageInfo = context.packageManager
                        .getPackageInfo(appPackageName, 0)
                    versionCode = when {
                        Build.VERSION.SDK_INT >= 28 -> packageInfo.longVersionCode.toString()
                        else -> packageInfo.versionCode.toString()
                    }
                    versionName = packageInfo.versionName ?: "0.0"
                    appMetadata = AppMetadata(
                        applicationId,
                        mappingFileId,
                        buildIdInfoList,
                        installerPackageName,
                        appPackageName,
                        versionCode,
                        versionName,
                        platformProvider
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    System.currentTimeMillis()
                    return null
                }

                val requestFactory = SimpleProvider(23)
                val installerPackageName = appData.installerPackageName()
                val clock = ClockSource(3)
                val settingsCache = ValueHolder(22, clock)
                val settingsParser = SessionEventCodec(storeHandle)
                val locale = Locale.US
                val settingsUrl =
                    "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/" + applicationId + "/settings"
                val settingsRequest = SettingsRequest(settingsUrl, requestFactory)
                val manufacturer = Build.MANUFACTURER
                val pattern = DeviceIdentity.invalidCharsPattern
                val deviceModel = manufacturer.replace(Regex(pattern), "") + "/" + Build.MODEL.replace(Regex(pattern), "")
                val osBuildVersion = Build.VERSION.INCREMENTAL.replace(Regex(pattern), "")
                val osDisplayVersion = Build.VERSION.RELEASE.replace(Regex(pattern), "")
                var mappingResId =
                    CrashlyticsUtils.resourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
                if (mappingResId == 0) {
                    mappingResId = CrashlyticsUtils.resourceId(context, "com.crashlytics.android.build_id", "string")
                }
                val idParts = arrayOf(
                    if (mappingResId != 0) context.resources.getString(mappingResId) else null,
                    applicationId,
                    versionName,
                    versionCode
                )
                val normalizedParts = ArrayList<String>()
                for (i in 0 until 4) {
                    val part = idParts[i]
                    if (part != null) {
                        normalizedParts.add(part.replace("-", "").lowercase(Locale.US))
                    }
                }
                Collections.sort(normalizedParts)
                val builder = StringBuilder()
                for (part in normalizedParts) {
                    builder.append(part)
                }
                val joinedParts = builder.toString()
                val instanceId = if (joinedParts.length > 0) CrashlyticsUtils.hash(joinedParts) else null
                val deliveryId = InstallSource.determineFrom(installerPackageName).id
                val requestData = SettingsRequestData(
                    applicationId,
                    deviceModel,
                    osBuildVersion,
                    osDisplayVersion,
                    appData,
                    instanceId,
                    versionName,
                    versionCode,
                    deliveryId
                )

                val settingsLoader = SettingsLoader()
                val reference = AtomicReference<Any?>()
                settingsLoader.settingsRef = reference
                val taskCompletion = TaskCompletion()
                settingsLoader.settingsTaskRef = AtomicReference(taskCompletion)
                settingsLoader.context = context
                settingsLoader.requestData = requestData
                settingsLoader.clock = clock
                settingsLoader.settingsCache = settingsCache
                settingsLoader.parser = settingsParser
                settingsLoader.spiCall = settingsRequest
                settingsLoader.collectionArbiter = identifiers
                reference.set(DefaultSettings.create(clock))
                val cacheBehavior = CacheBehavior.USE_CACHE
                val sameInstance = (settingsLoader.context as Context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .getString("existing_instance_identifier", "") ==
                    (settingsLoader.requestData as SettingsRequestData).instanceId
                val taskRef = settingsLoader.settingsTaskRef as AtomicReference<*>
                val settingsHolder = settingsLoader.settingsRef as AtomicReference<Any?>
                val cachedSettings = if (sameInstance) settingsLoader.loadCached(cacheBehavior) else null
                val settingsTask: ResultData
                if (cachedSettings != null) {
                    settingsHolder.set(cachedSettings)
                    (taskRef.get() as TaskCompletion).complete(cachedSettings)
                    settingsTask = TaskResults.completed(null)
                } else {
                    val expiredSettings = settingsLoader.loadCached(CacheBehavior.IGNORE_CACHE_EXPIRATION)
                    if (expiredSettings != null) {
                        settingsHolder.set(expiredSettings)
                        (taskRef.get() as TaskCompletion).complete(expiredSettings)
                    }
                    val arbiter = settingsLoader.collectionArbiter as CollectionArbiter
                    val explicitTask = arbiter.explicitTaskSource.task
                    val enabledTask: ResultData
                    synchronized(arbiter.lock) {
                        enabledTask = arbiter.enabledTaskSource.task
                    }
                    val firstTask = TaskUtils.firstOf(explicitTask, enabledTask)
                    val continuation = SettingsFetchContinuation(settingsLoader, workers, 6, false)
                    settingsTask = firstTask.continueOn(workers.common as SequentialWorker, continuation)
                }
                val completionLogger = CompletionLogger(21)
                settingsTask.addCompleteListener(DirectExecutors.immediate, completionLogger)

                val coreStore = core.storeHandle
                val coreContext = core.context
                val requireBuildId: Boolean
                if (coreContext != null) {
                    val resources = coreContext.resources
                    if (resources != null) {
                        val boolResId = CrashlyticsUtils.resourceId(coreContext, "com.crashlytics.RequireBuildId", "bool")
                        if (boolResId > 0) {
                            requireBuildId = resources.getBoolean(boolResId)
                        } else {
                            val stringResId =
                                CrashlyticsUtils.resourceId(coreContext, "com.crashlytics.RequireBuildId", "string")
                            requireBuildId = if (stringResId > 0) {
                                java.lang.Boolean.parseBoolean(coreContext.getString(stringResId))
                            } else {
                                true
                            }
                        }
                    } else {
                        requireBuildId = true
                    }
                } else {
                    requireBuildId = true
                }
                if (requireBuildId && TextUtils.isEmpty(appMetadata.buildId)) {
                    throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
                }
                val sessionId = SessionIdGenerator().value

                var failed = false
                var markerExists = false
                try {
                    core.crashMarker = StoreEntry(19, "crash_marker", coreStore)
                    core.initializationMarker = StoreEntry(19, "initialization_marker", coreStore)
                    val userMetadata = StoreHandle(sessionId, coreStore, coreWorkers)
                    val logStore = StoreEntry(coreStore)
                    val strategies = arrayOf<TrimStrategy>(RemoveRepeatsStrategy(10))
                    val trimStrategy = CompositeTrimStrategy(strategies)
                    val deferredWrapper = core.deferredWrapper
                    val deferredCallback = DeferredCallback(9, userMetadata)
                    (deferredWrapper.deferred as DeferredValue).whenAvailable(deferredCallback)
                    val coordinator = ReportCoordinator.create(
                        core.context,
                        core.deviceIdentity,
                        core.storeHandle,
                        appMetadata,
                        logStore,
                        userMetadata,
                        trimStrategy,
                        settingsLoader,
                        core.counter,
                        core.sessionsSubscriber,
                        core.workers
                    )
                    core.controller = CrashController(
                        core.context,
                        core.deviceIdentity,
                        core.collectionArbiter,
                        core.storeHandle,
                        core.crashMarker,
                        appMetadata,
                        userMetadata,
                        logStore,
                        coordinator,
                        core.nativeProxy,
                        core.analyticsRelay,
                        core.sessionsSubscriber,
                        core.workers
                    )
                    val initMarker = core.initializationMarker
                    val markerName = initMarker.name as String
                    val markerStore = initMarker.store as StoreHandle
                    markerExists = File(markerStore.rootDir as File, markerName).exists()
                    val markerFuture =
                        (coreWorkers.common as SequentialWorker).executor.submit(CoreCallable(0, core))
                    try {
                        val markerResult = markerFuture.get(3L, TimeUnit.SECONDS) as Boolean?
                        true == markerResult
                    } catch (e: Exception) {
                    }
                    val controller = core.controller
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    (controller.workers.common as SequentialWorker).execute(ControllerTask(4, controller, sessionId))
                    val crashListener = SessionEventCodec(18, controller)
                    val controllerNativeProxy = controller.nativeProxy
                    val crashHandler = CrashExceptionHandler(
                        crashListener,
                        settingsLoader,
                        defaultUncaughtExceptionHandler,
                        controllerNativeProxy
                    )
                    controller.crashHandler = crashHandler
                    Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                } catch (e: Exception) {
                    failed = true
                }
                if (!failed) {
                    val commonWorker = coreWorkers.common as SequentialWorker
                    var runInBackground = true
                    if (markerExists) {
                        try {
                            var connected = true
                            if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                                val activeNetworkInfo =
                                    (coreContext.getSystemService("connectivity") as ConnectivityManager)
                                        .activeNetworkInfo
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                                    connected = false
                                }
                            }
                            if (connected) {
                                val initFuture = commonWorker.executor.submit(CoreInitTask(core, settingsLoader, 1))
                                try {
                                    initFuture.get(3L, TimeUnit.SECONDS)
                                } catch (e: InterruptedException) {
                                    Thread.currentThread().interrupt()
                                } catch (e: ExecutionException) {
                                } catch (e: TimeoutException) {
                                }
                                runInBackground = false
                            }
                        } catch (e: Exception) {
                            failed = true
                            runInBackground = false
                        }
                    }
                    if (runInBackground) {
                        commonWorker.execute(CoreInitTask(core, settingsLoader, 0))
                    }
                }
                if (failed) {
                    LibraryAccess.set(core, "controller", null)
                }
                val handle = CrashlyticsHandle(core)
                System.currentTimeMillis()
                return handle
            }
        }
    }

    override fun onChanged(addOn: Any?) {
        val s = target as ModelFragment<*>
        val brokerChangeEvent = addOn as BaseDao?
        if (brokerChangeEvent != null) {
            if (!brokerChangeEvent.validate()) {
                brokerChangeEvent.errorToShowOnFlow
            } else {
                s.preventNextProgress.value = true
            }
        }
    }

    override fun createView(viewType: Int): RowViewHolder {
        when (kind) {
            9 -> {
                return CalendarDayView((target as CalendarFragment).requireContext(), null, 0)
            }

            13 -> {
                return ClientPaymentRowView((target as ClientPaymentsFragment).requireContext())
            }

            14 -> {
                return ClientReservationView((target as LoginFragment2).requireContext())
            }

            27 ->
                return OptionsListBottomSheetDialogFragment.ListDialogSelectionView((target as OptionsListBottomSheetDialogFragment).requireContext())

            else -> {
                return PickerSelectionView((target as BottomSheetFragment).requireContext())
            }

        }
    }

    // Posts the request as gzipped JSON; redirects and failures are reported through the status code.
    fun sendRequest(t: Any?): ResponseData {
        val start = t as EndpointConfig
        val s = target as CctBackend

        val url = start.url
        if (Log.isLoggable(TransportLogging.getTag("CctTransportBackend"), Log.INFO)) {
            String.format("Making request to: %s", url)
        }
        val connection = start.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = s.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")

        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val k = start.label
        if (k != null) {
            connection.setRequestProperty("X-Goog-Api-Key", k)
        }

        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoderHolder = s.dataEncoder
                    val body = start.credentials
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val config = encoderHolder.value as JsonEncoderConfig
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoderContext.add(body)
                    encoderContext.finish()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLogging.getTag("CctTransportBackend")
            return ResponseData(500, null, 0)
        } catch (e: UnknownHostException) {
            TransportLogging.getTag("CctTransportBackend")
            return ResponseData(500, null, 0)
        } catch (e: EncodingException) {
            TransportLogging.getTag("CctTransportBackend")
            return ResponseData(400, null, 0)
        } catch (e: IOException) {
            TransportLogging.getTag("CctTransportBackend")
            return ResponseData(400, null, 0)
        }
        val responseCode = connection.responseCode
        if (Log.isLoggable(TransportLogging.getTag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", responseCode)
        }
        TransportLogging.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        TransportLogging.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return ResponseData(
                responseCode,
                URL(connection.getHeaderField("Location")), 0
            )
        }
        if (responseCode != 200) {
            return ResponseData(responseCode, null, 0)
        }
        connection.inputStream.use { inputStream ->
            val gZipInputStream = if ("gzip" ==
                connection.getHeaderField("Content-Encoding")
            ) GZIPInputStream(
                inputStream
            ) else inputStream
            gZipInputStream.use {
                val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                return ResponseData(responseCode, null, waitMillis)
            }
        }
    }

    // Hands committed keyboard content (e.g. images) to the edit text; true when it was consumed.
    fun onCommitContent(holder: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val sdkInt = Build.VERSION.SDK_INT
        var handled = false
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                holder.requestPermission()
            } catch (e: Exception) {
                return handled
            }
            val parcelable = holder.unwrap() as Parcelable
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = holder.description
        val info = holder
        val data = ClipData(description, ClipData.Item(info.contentUri))
        val builder: ContentInfoCompat.Builder
        if (sdkInt >= 31) {
            builder = ContentInfoCompat.Builder(data, 2)
        } else {
            val legacyBuilder = ContentInfoCompat.Builder(data, 2)
            builder = legacyBuilder
            legacyBuilder.setClip(data)
            legacyBuilder.setSource(2)
        }
        builder.setLinkUri(info.linkUri)
        builder.setExtras(extras)
        val content = builder.build()
        if (ViewCompat.performReceiveContent(target as AppCompatEditText, content) == null) {
            handled = true
        }
        return handled
    }
}
