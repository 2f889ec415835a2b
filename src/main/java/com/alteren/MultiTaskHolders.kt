package com.alteren

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.core.provider.FontsContractCompat
import androidx.customview.widget.ViewDragHelper
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryController
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.WeekCalendarView
import java.lang.reflect.Field
import java.lang.reflect.Method

// Holders for the library kinds of MultiTask (and ViewActionListener) whose real owners are private, package-private or
// internal in their libraries: each has just the members those kinds use.

/** The reflective handles of androidx's ActivityRecreator (MultiTask kind 0). */
object RecreateReflection {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    private val activityThread: Class<*>? = try { Class.forName("android.app.ActivityThread") } catch (t: Throwable) { null }
    @JvmField val threadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }
    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }
    @JvmField val stopMethod: Method? = method("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)
    @JvmField val legacyStopMethod: Method? = method("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!)
    @JvmField val relaunchMethod: Method? = method("requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
        android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)

    private fun method(name: String, vararg types: Class<*>): Method? = try {
        activityThread?.getDeclaredMethod(name, *types)?.apply { isAccessible = true }
    } catch (t: Throwable) {
        null
    }
}

/** Watches the activity being recreated (ActivityRecreator's LifecycleCheckCallbacks). */
class RecreateCallbacks(@JvmField val activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var currentlyRecreatingToken: Any? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Kind 1 hands the token to the callbacks; kind 2 unregisters the callbacks from the application. */
class DeferredTask(val first: Any, val second: Any, val kind: Int, val flag: Boolean) : Runnable {
    override fun run() {
        if (kind == 1) {
            (first as RecreateCallbacks).currentlyRecreatingToken = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateCallbacks)
        }
    }
}

/** kizitonwose's internal month layout manager: its calendar view (MultiTask kind 6). */
interface MonthCalendarLayoutManager {
    val G: RecyclerView
}

/** kizitonwose's internal month adapter: notifyMonthScrollListenerIfNeeded (MultiTask kinds 6, 18). */
interface MonthCalendarAdapter {
    fun k()
}

/** The calendars' scroll-listener lambdas (MultiTask kind 7 and else), through their public listener. */
object CalendarViews {
    @JvmStatic
    fun m0(view: CalendarView) {
        view.findFirstVisibleMonth()?.let { view.monthScrollListener?.invoke(it) }
    }

    @JvmStatic
    fun m0(view: WeekCalendarView) {
        view.findFirstVisibleWeek()?.let { view.weekScrollListener?.invoke(it) }
    }
}

/** Material's DropdownMenuEndIconDelegate (MultiTask kind 14). */
interface DropdownController {
    val dropdownView: AutoCompleteTextView
    var popupShowing: Boolean
    fun setExpanded(expanded: Boolean)
}

/** emoji2's FontRequestMetadataLoader (MultiTask kind 16). */
interface FontMetadataLoader {
    val lock: Any
    val loaderCallback: EmojiCompat.MetadataRepoLoaderCallback?
    val fontHelper: Any?
    val context: Context
    fun fetchFontInfo(): FontsContractCompat.FontInfo
    fun cleanUp()
}

/** A fragment's saved view state and its view owner's registry controller (MultiTask kind 17). */
interface FragmentBase {
    val viewOwner: ViewOwner
    var savedViewState: Bundle?

    interface ViewOwner {
        val stateController: SavedStateRegistryController
    }
}

/** ProcessLifecycleOwner's counters and registry (MultiTask kind 20). */
interface AppLifecycleTracker {
    val registry: LifecycleRegistry
    val resumedCount: Int
    val startedCount: Int
    var pauseSent: Boolean
    var stopSent: Boolean
}

/** Firebase Messaging's SharedPreferencesQueue (MultiTask kind 22). */
interface PersistedQueue {
    val queue: Any
    val prefs: Any
    val key: Any
    val separator: Any
}

/** Material SideSheetBehavior's StateSettlingTracker (MultiTask kind 23). */
interface SideSheetSettler {
    var isPosted: Boolean
    val behavior: Any
    val dragHelper: ViewDragHelper?
    val targetState: Int
    fun continueSettling(state: Int)
}

/** Crashlytics UserMetadata's SerializeableKeysMap (MultiTask kind 26). */
interface PendingKeys {
    val pendingTask: Any
    val pendingMap: Any
    val writer: Any
    val scope: Boolean
}

/** Crashlytics' KeysMap. */
interface KeyMap {
    fun snapshot(): Map<*, *>
}

/** The session whose keys file is written, with its store. */
interface MetadataWriter {
    val store: Any
    val name: Any
}

/** Crashlytics' MetaDataStore.writeKeyData. */
interface MetadataStore {
    fun write(name: String, keys: Map<*, *>, isInternal: Boolean)
}

/** Material's ClearTextEndIconDelegate: its edit text and end-icon refresh (ViewActionListener kind 4). */
interface ClearTextHolder {
    val editText: android.widget.EditText?
    fun refreshIconState()
}

/** Material's PasswordToggleEndIconDelegate (ViewActionListener kind 16). */
interface PasswordToggleHolder {
    val passwordField: android.widget.EditText?
    fun refreshIconState()
}
