package com.alteren

// Names that MultiActionCallback.create() (its copy of the Crashlytics start-up, firebase-crashlytics
// 19.3.0: CrashlyticsRegistrar.buildCrashlytics -> FirebaseCrashlytics.init ->
// CrashlyticsCore.onPreExecute) uses for Firebase members. Each one does what the library does: it
// calls the real public member, or reaches the library's private / package-private member (or
// class) by reflection where Kotlin can't name it. Several names stand for more than one library
// class (one per argument list), as the copy uses them.

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.AppData
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter
import com.google.firebase.crashlytics.internal.common.IdManager
import com.google.firebase.crashlytics.internal.common.OnDemandCounter
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.metadata.LogFileManager
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutFallbackStrategy
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.firebase.inject.Deferred
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

private const val CRASHLYTICS = "com.google.firebase.crashlytics.internal."

/** Builds an object of a library class that Kotlin can't name (package-private class or constructor). */
private fun newLibraryObject(className: String, vararg args: Any?): Any {
    val constructor = Class.forName(className).declaredConstructors.first { c ->
        c.parameterTypes.size == args.size && c.parameterTypes.indices.all { i ->
            val arg = args[i]
            arg == null || boxed(c.parameterTypes[i]).isInstance(arg)
        }
    }
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}

private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) (type.kotlin.javaObjectType) else type

/** Calls a static library method that Kotlin can't reach. */
private fun callLibraryStatic(className: String, method: String, vararg args: Any?): Any? =
    Class.forName(className).declaredMethods.first { it.name == method && it.parameterCount == args.size }
        .apply { isAccessible = true }.invoke(null, *args)

// ---- components (CrashlyticsRegistrar, ComponentContainer, FirebaseApp)

/** The registrar's @Background executor qualifier (private field backgroundExecutorService). */
@Suppress("UNCHECKED_CAST")
val CrashlyticsRegistrar.a: Qualified<ExecutorService>
    get() = LibraryAccess.get(this, "backgroundExecutorService") as Qualified<ExecutorService>

/** The registrar's @Blocking executor qualifier (private field blockingExecutorService). */
@Suppress("UNCHECKED_CAST")
val CrashlyticsRegistrar.b: Qualified<ExecutorService>
    get() = LibraryAccess.get(this, "blockingExecutorService") as Qualified<ExecutorService>

fun <T> ComponentContainer.getQualified(qualified: Qualified<T>): T = get(qualified)

fun <T> ComponentContainer.deferred(type: Class<T>): Deferred<T> = getDeferred(type)

/** The native component that the deferred proxy wraps (the registrar asks for CrashlyticsNativeComponent). */
@JvmName("deferredNativeComponent")
fun ComponentContainer.deferred(
    @Suppress("UNUSED_PARAMETER") type: Class<CrashlyticsNativeComponentDeferredProxy>
): Deferred<CrashlyticsNativeComponent> = getDeferred(CrashlyticsNativeComponent::class.java)

/** FirebaseApp.checkNotDeleted() (private): throws once the app is deleted. */
fun FirebaseApp.ensureActive() {
    LibraryAccess.call(this, "checkNotDeleted")
}

val FirebaseApp.context: Context
    get() = applicationContext

// ---- sessions (FirebaseSessionsDependencies.register, inlined by the copy)

/** FirebaseSessionsDependencies' private Dependency of one subscriber: its mutex and subscriber. */
class SessionDependencyRef(private val dependency: Any) {
    val mutex: Mutex
        get() = LibraryAccess.call(dependency, "getMutex") as Mutex

    var subscriber: SessionSubscriber?
        get() = LibraryAccess.call(dependency, "getSubscriber") as SessionSubscriber?
        set(value) {
            LibraryAccess.call(dependency, "setSubscriber", value)
        }
}

/** FirebaseSessionsDependencies.getDependency(name) (private). */
fun FirebaseSessionsDependencies.dependencyFor(name: SessionSubscriber.Name): SessionDependencyRef =
    SessionDependencyRef(LibraryAccess.call(this, "getDependency", name)!!)

// ---- CrashlyticsCore's fields, which the copy reads and sets

val CrashlyticsCore.workers: CrashlyticsWorkers
    get() = LibraryAccess.get(this, "crashlyticsWorkers") as CrashlyticsWorkers

val CrashlyticsCore.storeHandle: FileStore
    get() = LibraryAccess.get(this, "fileStore") as FileStore

val CrashlyticsCore.context: Context
    get() = LibraryAccess.get(this, "context") as Context

val CrashlyticsCore.deferredWrapper: RemoteConfigDeferredProxy
    get() = LibraryAccess.get(this, "remoteConfigDeferredProxy") as RemoteConfigDeferredProxy

val CrashlyticsCore.deviceIdentity: IdManager
    get() = LibraryAccess.get(this, "idManager") as IdManager

val CrashlyticsCore.collectionArbiter: DataCollectionArbiter
    get() = LibraryAccess.get(this, "dataCollectionArbiter") as DataCollectionArbiter

val CrashlyticsCore.counter: OnDemandCounter
    get() = LibraryAccess.get(this, "onDemandCounter") as OnDemandCounter

val CrashlyticsCore.sessionsSubscriber: CrashlyticsAppQualitySessionsSubscriber
    get() = LibraryAccess.get(this, "sessionsSubscriber") as CrashlyticsAppQualitySessionsSubscriber

val CrashlyticsCore.nativeProxy: CrashlyticsNativeComponent
    get() = LibraryAccess.get(this, "nativeComponent") as CrashlyticsNativeComponent

val CrashlyticsCore.analyticsRelay: AnalyticsEventLogger
    get() = LibraryAccess.get(this, "analyticsEventLogger") as AnalyticsEventLogger

var CrashlyticsCore.crashMarker: StoreEntry
    get() = StoreEntry.of(LibraryAccess.get(this, "crashMarker")!!)
    set(value) = LibraryAccess.set(this, "crashMarker", value.marker)

var CrashlyticsCore.initializationMarker: StoreEntry
    get() = StoreEntry.of(LibraryAccess.get(this, "initializationMarker")!!)
    set(value) = LibraryAccess.set(this, "initializationMarker", value.marker)

var CrashlyticsCore.controller: CrashController
    get() = CrashController(LibraryAccess.get(this, "controller")!!)
    set(value) = LibraryAccess.set(this, "controller", value.real)

/** new FirebaseCrashlytics(core) (private constructor). */
fun CrashlyticsHandle(core: CrashlyticsCore): FirebaseCrashlytics =
    newLibraryObject("com.google.firebase.crashlytics.FirebaseCrashlytics", core) as FirebaseCrashlytics

/** CrashlyticsCore's finishInitSynchronously / doBackgroundInitializationAsync work: doBackgroundInitialization(settings). */
@Suppress("UNUSED_PARAMETER")
fun CoreInitTask(core: CrashlyticsCore, settings: SettingsProvider, kind: Int): Runnable =
    Runnable { LibraryAccess.call(core, "doBackgroundInitialization", settings) }

/** CrashlyticsCore.checkForPreviousCrash's callable: controller.didCrashOnPreviousExecution(). */
@Suppress("UNUSED_PARAMETER")
fun CoreCallable(kind: Int, core: CrashlyticsCore): Callable<Boolean> =
    Callable { LibraryAccess.call(LibraryAccess.get(core, "controller")!!, "didCrashOnPreviousExecution") as Boolean }

// ---- markers, stores and metadata

/** A CrashlyticsFileMarker (package-private): a named marker file in the FileStore. */
class StoreEntry private constructor(val marker: Any) {
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, name: String, store: FileStore) :
        this(newLibraryObject(CRASHLYTICS + "common.CrashlyticsFileMarker", name, store))

    val name: Any?
        get() = LibraryAccess.get(marker, "markerName")

    val store: Any?
        get() = LibraryAccess.get(marker, "fileStore")

    companion object {
        fun of(marker: Any) = StoreEntry(marker)
    }
}

/** Kind 23: the app's DevelopmentPlatformProvider. */
@Suppress("UNUSED_PARAMETER")
fun StoreEntry(context: Context, kind: Int): DevelopmentPlatformProvider = DevelopmentPlatformProvider(context)

/** The LogFileManager of the FileStore. */
fun StoreEntry(store: FileStore): LogFileManager = LogFileManager(store)

/** The user metadata (keys, user id, rollouts) of a session. */
fun StoreHandle(sessionId: String, store: FileStore, workers: CrashlyticsWorkers): UserMetadata =
    UserMetadata(sessionId, store, workers)

/** FileStore's Crashlytics directory (private field crashlyticsDir), where the common files lie. */
val FileStore.rootDir: Any?
    get() = LibraryAccess.get(this, "crashlyticsDir")

/** new CLSUUID().getSessionId() (package-private class). */
class SessionIdGenerator {
    val value: String =
        LibraryAccess.call(newLibraryObject(CRASHLYTICS + "common.CLSUUID"), "getSessionId") as String
}

object CrashlyticsUtils {
    fun resourceId(context: Context, name: String, type: String): Int =
        CommonUtils.getResourcesIdentifier(context, name, type)

    fun hash(value: String): String = CommonUtils.sha1(value)
}

/** IdManager: its constructor, and FORWARD_SLASH_REGEX (private) that it strips from device strings. */
object DeviceIdentity {
    operator fun invoke(
        context: Context,
        packageName: String,
        installations: com.google.firebase.installations.FirebaseInstallationsApi,
        arbiter: DataCollectionArbiter
    ): IdManager = IdManager(context, packageName, installations, arbiter)

    val invalidCharsPattern: String
        get() = IdManager::class.java.getDeclaredField("FORWARD_SLASH_REGEX")
            .apply { isAccessible = true }.get(null) as String
}

fun IdManager.installerPackageName(): String = installerPackageName

// ---- data collection arbiter (its private task sources and lock)

@Suppress("UNCHECKED_CAST")
val DataCollectionArbiter.explicitTaskSource: TaskCompletionSource<Void>
    get() = LibraryAccess.get(this, "dataCollectionExplicitlyApproved") as TaskCompletionSource<Void>

@Suppress("UNCHECKED_CAST")
val DataCollectionArbiter.enabledTaskSource: TaskCompletionSource<Void>
    get() = LibraryAccess.get(this, "dataCollectionEnabledTask") as TaskCompletionSource<Void>

val DataCollectionArbiter.lock: Any
    get() = LibraryAccess.get(this, "taskLock")!!

// ---- analytics and remote config

/**
 * The analytics proxy's two faces: its breadcrumb source (getDeferredBreadcrumbSource) and its
 * event logger (getAnalyticsEventLogger); the copy makes one relay for each.
 */
class AnalyticsRelay(private val proxy: AnalyticsDeferredProxy) : BreadcrumbSource, AnalyticsEventLogger {
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) =
        proxy.deferredBreadcrumbSource.registerBreadcrumbHandler(handler)

    override fun logEvent(name: String, params: android.os.Bundle?) =
        proxy.analyticsEventLogger.logEvent(name, params)
}

/** Kind 24: the remote config proxy of the deferred interop. */
@Suppress("UNUSED_PARAMETER")
fun DeferredWrapper(kind: Int, deferred: Deferred<FirebaseRemoteConfigInterop>): RemoteConfigDeferredProxy =
    RemoteConfigDeferredProxy(deferred)

/** RemoteConfigDeferredProxy's deferred interop (private field). */
val RemoteConfigDeferredProxy.deferred: Any?
    get() = LibraryAccess.get(this, "remoteConfigInteropDeferred")

/** Kind 9: RemoteConfigDeferredProxy.setupListener's handler: rollouts go into the user metadata. */
@Suppress("UNUSED_PARAMETER")
fun DeferredCallback(kind: Int, userMetadata: UserMetadata): Deferred.DeferredHandler<Any?> {
    val listener = CrashlyticsRemoteConfigListener(userMetadata)
    return Deferred.DeferredHandler { provider ->
        (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener)
    }
}

// ---- stack trace trimming

/** MiddleOutFallbackStrategy with CrashlyticsCore's MAX_STACK_SIZE (1024). */
fun CompositeTrimStrategy(strategies: Array<StackTraceTrimmingStrategy>): StackTraceTrimmingStrategy =
    MiddleOutFallbackStrategy(1024, *strategies)

// ---- settings (SettingsController.create, inlined by the copy)

/** Kind 23: the HTTP request factory of the settings call. */
@Suppress("UNUSED_PARAMETER")
fun SimpleProvider(kind: Int): HttpRequestFactory = HttpRequestFactory()

/** Kind 3: the system clock. */
@Suppress("UNUSED_PARAMETER")
fun ClockSource(kind: Int): CurrentTimeProvider = SystemCurrentTimeProvider()

/** Kind 22: the SettingsJsonParser of the clock (package-private constructor). */
@Suppress("UNUSED_PARAMETER")
fun ValueHolder(kind: Int, clock: CurrentTimeProvider): Any =
    newLibraryObject(CRASHLYTICS + "settings.SettingsJsonParser", clock)

/** The settings file cache of the FileStore. */
fun SessionEventCodec(store: FileStore): CachedSettingsIo = CachedSettingsIo(store)

/** Kind 18: the controller's CrashListener (CrashlyticsController$1): handleUncaughtException. */
@Suppress("UNUSED_PARAMETER")
fun SessionEventCodec(kind: Int, controller: CrashController): Any =
    newLibraryObject(CRASHLYTICS + "common.CrashlyticsController\$1", controller.real)

/** DefaultSettingsSpiCall (package-private): fetches the settings JSON from the URL. */
fun SettingsRequest(url: String, requestFactory: HttpRequestFactory): Any =
    newLibraryObject(CRASHLYTICS + "settings.DefaultSettingsSpiCall", url, requestFactory)

/** The library's SettingsRequest (package-private class) with these values. */
class SettingsRequestData(
    googleAppId: String?,
    deviceModel: String,
    osBuildVersion: String,
    osDisplayVersion: String,
    installIds: IdManager,
    instanceId: String?,
    displayVersion: String,
    buildVersion: String,
    source: Int
) {
    val request: Any = newLibraryObject(
        CRASHLYTICS + "settings.SettingsRequest", googleAppId, deviceModel, osBuildVersion,
        osDisplayVersion, installIds, instanceId, displayVersion, buildVersion, source
    )

    val instanceId: String?
        get() = LibraryAccess.get(request, "instanceId") as String?
}

/** DefaultSettingsJsonTransform.defaultSettings(clock) (package-private). */
object DefaultSettings {
    fun create(clock: Any?): Any? =
        callLibraryStatic(CRASHLYTICS + "settings.DefaultSettingsJsonTransform", "defaultSettings", clock)
}

/** The constants of SettingsCacheBehavior (package-private enum). */
object CacheBehavior {
    private fun constant(name: String): Any =
        Class.forName(CRASHLYTICS + "settings.SettingsCacheBehavior").enumConstants!!
            .first { (it as Enum<*>).name == name }

    val USE_CACHE: Any get() = constant("USE_CACHE")
    val IGNORE_CACHE_EXPIRATION: Any get() = constant("IGNORE_CACHE_EXPIRATION")
}

/**
 * A SettingsController put together field by field, as the copy does: once its parts are set,
 * the real controller is built on first use, holding the settings references set here.
 */
class SettingsLoader : SettingsProvider {
    var settingsRef: Any? = null
    var settingsTaskRef: Any? = null
    var context: Any? = null
    var requestData: Any? = null
    var clock: Any? = null
    var settingsCache: Any? = null
    var parser: Any? = null
    var spiCall: Any? = null
    var collectionArbiter: Any? = null

    val real: SettingsController by lazy {
        // The constructor takes (context, request, clock, SettingsJsonParser, CachedSettingsIo,
        // spi call, arbiter); the copy keeps the parser in settingsCache and the cache io in parser.
        val controller = newLibraryObject(
            SettingsController::class.java.name, context, (requestData as SettingsRequestData).request,
            clock, settingsCache, parser, spiCall, collectionArbiter
        ) as SettingsController
        LibraryAccess.set(controller, "settings", settingsRef)
        LibraryAccess.set(controller, "settingsTask", settingsTaskRef)
        controller
    }

    /** SettingsController.getCachedSettingsData(behavior) (private). */
    fun loadCached(behavior: Any): Settings? = LibraryAccess.call(real, "getCachedSettingsData", behavior) as Settings?

    override fun getSettingsSync(): Settings = real.settingsSync

    override fun getSettingsAsync(): Task<Settings> = real.settingsAsync
}

/** SettingsController.loadSettingsData's fetch step (SettingsController$1): fetch, cache and publish. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SettingsFetchContinuation(
    loader: SettingsLoader,
    workers: CrashlyticsWorkers,
    kind: Int,
    flag: Boolean
): SuccessContinuation<Any?, Any?> =
    newLibraryObject(SettingsController::class.java.name + "\$1", loader.real, workers) as SuccessContinuation<Any?, Any?>

/** FirebaseCrashlytics.init's listener on the settings task: logs a failed settings fetch. */
@Suppress("UNUSED_PARAMETER")
fun CompletionLogger(kind: Int): OnCompleteListener<Any?> = OnCompleteListener { task ->
    if (!task.isSuccessful) {
        Logger.getLogger().e("Error fetching settings.", task.exception)
    }
}

// ---- controller (CrashlyticsController, package-private)

/** A CrashlyticsController (package-private class) and the fields the copy reads and sets. */
class CrashController(val real: Any) {
    constructor(
        context: Context,
        idManager: IdManager,
        arbiter: DataCollectionArbiter,
        store: FileStore,
        crashMarker: StoreEntry,
        appData: AppData,
        userMetadata: UserMetadata,
        logFileManager: LogFileManager,
        coordinator: SessionReportingCoordinator,
        nativeComponent: CrashlyticsNativeComponent,
        analyticsLogger: AnalyticsEventLogger,
        sessionsSubscriber: CrashlyticsAppQualitySessionsSubscriber,
        workers: CrashlyticsWorkers
    ) : this(
        newLibraryObject(
            CRASHLYTICS + "common.CrashlyticsController", context, idManager, arbiter, store,
            crashMarker.marker, appData, userMetadata, logFileManager, coordinator, nativeComponent,
            analyticsLogger, sessionsSubscriber, workers
        )
    )

    val workers: CrashlyticsWorkers
        get() = LibraryAccess.get(real, "crashlyticsWorkers") as CrashlyticsWorkers

    val nativeProxy: CrashlyticsNativeComponent
        get() = LibraryAccess.get(real, "nativeComponent") as CrashlyticsNativeComponent

    var crashHandler: Thread.UncaughtExceptionHandler?
        get() = LibraryAccess.get(real, "crashHandler") as Thread.UncaughtExceptionHandler?
        set(value) = LibraryAccess.set(real, "crashHandler", value)
}

/** Kind 4: CrashlyticsController.openSession's work: doOpenSession(sessionId, false). */
@Suppress("UNUSED_PARAMETER")
fun ControllerTask(kind: Int, controller: CrashController, sessionId: String): Runnable =
    Runnable { LibraryAccess.call(controller.real, "doOpenSession", sessionId, false) }

/** CrashlyticsUncaughtExceptionHandler (package-private class). */
fun CrashExceptionHandler(
    crashListener: Any,
    settings: SettingsProvider,
    defaultHandler: Thread.UncaughtExceptionHandler?,
    nativeComponent: CrashlyticsNativeComponent
): Thread.UncaughtExceptionHandler = newLibraryObject(
    CRASHLYTICS + "common.CrashlyticsUncaughtExceptionHandler", crashListener, settings, defaultHandler, nativeComponent
) as Thread.UncaughtExceptionHandler

// ---- tasks

object TaskUtils {
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Tasks.forResult(value)

    /** CrashlyticsTasks.race: the first of the two tasks to complete. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun firstOf(first: Task<*>, second: Task<*>): Task<Any?> =
        CrashlyticsTasks.race(first as Task<Any?>, second as Task<Any?>)
}

object TaskResults {
    fun <T> completed(value: T): Task<T> = Tasks.forResult(value)
}

object DirectExecutors {
    /** Runs each command at once, on the calling thread. */
    val immediate: Executor = Executor { it.run() }
}

fun Task<Any?>.continueOn(executor: Executor, continuation: SuccessContinuation<Any?, Any?>): Task<Any?> =
    onSuccessTask(executor, continuation)

@Suppress("UNCHECKED_CAST")
fun Task<*>.addCompleteListener(executor: Executor, listener: OnCompleteListener<Any?>): Task<Any?> =
    (this as Task<Any?>).addOnCompleteListener(executor, listener)

fun TaskCompletionSource<Any?>.complete(value: Any?): Boolean = trySetResult(value)
