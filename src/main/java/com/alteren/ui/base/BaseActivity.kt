/*
 * Hosts a single fragment container and drives navigation through it, keeping fragmentTags in step
 * with the back stack's entry names. Each navigation call first checks isAppInForeground; when
 * that fails, the request is stored as a CachedTransaction, the call returns false, and onResume
 * replays the queue in order. Choices from option sheets are routed by tag to a ModelFragment's
 * result listener or turned into a new CalendarFiltersFragment filter model. onCreate picks the
 * theme from preferences, builds the detached loader view and restores the tag list that
 * onSaveInstanceState writes.
 */
package com.alteren.ui.base

import android.app.ActivityManager
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.alteren.AppLog
import com.alteren.BaseFragment
import com.alteren.CachedTransaction
import com.alteren.CalendarFilterModel
import com.alteren.CalendarFiltersFragment
import com.alteren.CalendarPickerFragment2
import com.alteren.ClassEditorFragment
import com.alteren.ClassManagementFragment
import com.alteren.Command
import com.alteren.CommandCallback
import com.alteren.CrashLogger
import com.alteren.FormOption
import com.alteren.LandingFragment
import com.alteren.LoginFragment
import com.alteren.ModelFragment
import com.alteren.NewAppointmentFragment
import com.alteren.NoOpClickListener
import com.alteren.PairMapper
import com.alteren.SelectionCallback
import com.alteren.ClientProfileFragment
import com.alteren.UpdateNeededFragment
import com.alteren.admin.R
import com.alteren.copyList
import com.alteren.getAppPreferences

/**
 * Base view that supports fragment switching.
 * Shows loader and presents error messages.
 */
open class BaseActivity : Hilt_BaseActivity() {

    companion object {
        const val NO_VALUE = 0

        // Kinds of fragment transactions cached while the activity can't commit them
        private const val LOAD_FRAGMENT_CACHED_TYPE = 1
        private const val NAVIGATE_BACK_CACHED_TYPE = 2
        private const val POP_BACK_TO_FRAGMENT_CACHED_TYPE = 3
        private const val POP_ALL_FRAGMENTS_CACHED_TYPE = 4
        private const val CLEAR_BACK_STACK_CACHED_TYPE = 5

        /**
         * Builds a spinner animation that turns a view from 0 to 180 degrees about its own centre
         * (pivots 0.5, 0.5 relative to itself). It repeats without end, and each 400 ms half-turn
         * slows toward its end through the factor-2 decelerate interpolator.
         */
        fun createRotationAnimation() = RotateAnimation(
            0.0f, 180.0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            interpolator = DecelerateInterpolator(2.0f)
            duration = 400L
            // With all three fill flags set, the rotation is applied before the animation starts
            // and kept after it ends.
            fillAfter = true
            fillBefore = true
            isFillEnabled = true
        }
    }

    /**
     * Root container of base_activity, bound in onCreate; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var parentView: ConstraintLayout
    /**
     * Set in onResume and cleared in onPause; isAppInForeground requires it, so navigation
     * requested while paused is queued.
     */
    var resumed: Boolean = false
    /**
     * While true, onBackPressed ignores the back key; dismissOnBack is a constant true, so this
     * flag alone decides.
     */
    var backPressBlocked: Boolean = false
    lateinit var overlayLayout: FrameLayout

    /**
     * Root of the inflated loader layout, typed as View but cast from LinearLayout; onCreate never
     * attaches it to a parent.
     */
    lateinit var loader: View
    private lateinit var loaderText: TextView
    private lateinit var loaderImage: ImageView

    /**
     * Navigation requests refused while commits were unsafe, replayed in insertion order by
     * onResume under a lock on the activity.
     */
    private val pendingTransactions = arrayListOf<CachedTransaction>()
    /**
     * Tags of loaded fragments in push order, matching the back stack entry names; popBackStackTo
     * walks it from the end, and it survives recreation through the saved-state bundle.
     */
    private val fragmentTags = arrayListOf<String>()
    private val viewStates = SparseArray<Parcelable>()
    val dismissOnBack: Boolean = true

    fun navigateBack(): Boolean {
        if (!isAppInForeground()) {
            cacheTransaction(CachedTransaction(NAVIGATE_BACK_CACHED_TYPE))
            return false
        }
        // Two or more entries means a fragment stays visible after the pop; with one or none, the
        // activity finishes. With 3 entries, the previous fragment is entry 1, and the pop reveals
        // it.
        return if (supportFragmentManager.backStackEntryCount - 1 > 0) {
            // The hook receives the tag of the fragment about to be revealed, as popBackStackTo
            // also does.
            onFragmentRemoved(getPreviousFragment()?.tag)
            val message = "Go back to fragment ${getPreviousFragment()?.tag}"
            AppLog.forest.debug(message)
            CrashLogger.getInstance().log(message)
            // Only the last occurrence of the current tag is removed, so a tag loaded twice loses
            // just its newest copy; a missing tag leaves the list as it is.
            currentFragment?.tag?.let { fragmentTags.lastIndexOf(it) }?.takeIf { it >= 0 }?.let { fragmentTags.removeAt(it) }
            supportFragmentManager.popBackStack()
            true
        } else {
            // Finishing also returns true, so callers can't tell leaving the activity apart from
            // popping a fragment.
            finish()
            true
        }
    }

    /**
     * Listed types get fixed tags and any other type uses its class name, so the same type always
     * yields the same tag.
     */
    fun loadFragmentByType(fragment: ModelFragment<*>) {
        loadFragment(
            fragment, when (fragment) {
                is LoginFragment -> "LOGIN_SRAGMENT_TAG"
                is UpdateNeededFragment -> "UPDATE_NEEDED_FRAGMENT_TAG"
                is NewAppointmentFragment -> "APPOINTMENT_EDITOR_FRAGMENT_TAG"
                is ClientProfileFragment -> "PROFILE_FRAGMENT_TAG"
                is LandingFragment -> "LandingFragment"
                is ClassEditorFragment -> "CLASS_EDITOR_FRAGMENT_TAG"
                is ClassManagementFragment -> "CLASS_MANAGEMENT_FRAGMENT_TAG"
                is CalendarPickerFragment2 -> "DATE_PICKER_FRAGMENT_TAG"
                else -> fragment::class.java.name
            }
        )
    }

    /**
     * When commits are unsafe, the fragment instance and tag are queued for onResume and false is
     * returned.
     */
    fun loadFragment(fragment: ModelFragment<*>, tag: String): Boolean {
        if (!isAppInForeground()) {
            cacheTransaction(CachedTransaction(LOAD_FRAGMENT_CACHED_TYPE).apply {
                this.fragment = fragment
                this.tag = tag
            })
            return false
        }

        currentFragment.also { currentFragment ->
            AppLog.forest.debug(
                "Activity:${javaClass.name}, loadFragment: ${fragment::class.java.name} with tag $tag"
            )
            CrashLogger.getInstance()
                .log("Activity:${javaClass.name}, loadFragment: ${fragment::class.java.name} with tag $tag")

            // The same tag names both the back stack entry and the fragment, which is what lets
            // getPreviousFragment find a fragment from an entry name.
            supportFragmentManager.beginTransaction().apply {
                val currentBackStackIndex = supportFragmentManager.backStackEntryCount

                setCustomAnimations(
                    R.anim.fragment_enter_from_right, // animation when fragment is entered
                    R.anim.fragment_exit_to_left, // animation when fragment is exited
                    R.anim.fragment_enter_from_left, // animation when fragment is popped
                    R.anim.fragment_exit_to_right  // animation when fragment is returned
                )

                currentFragment?.shouldAnimateIn = false

                addToBackStack(tag)
                replace(R.id.base_activity_fragment_container, fragment, tag)
                // commit is scheduled rather than run at once, so right after this currentFragment
                // can still return the old fragment while fragmentTags already lists the new tag.
                commit()
            }

            fragmentTags.add(tag)
            onFragmentAdded(tag)
        }
        return true
    }

    fun observeCommand(command: Command<*>, callback: CommandCallback) {
        // Every value the command's LiveData emits reaches the callback while the activity is at
        // least started; the cast drops the type parameter so one callback type serves any
        // command.
        val onChanged: (Any?) -> Unit = { callback.onResult(it) }
        @Suppress("UNCHECKED_CAST")
        (command.liveData as LiveData<Any?>).observe(this, Observer(onChanged))
    }

    open fun onFragmentAdded(tag: String) {

    }

    open fun onFragmentRemoved(tag: String?) {

    }

    /** A single option chosen in a sheet: delivered as the only selection, when the sheet has a tag. */
    fun onOptionChosen(option: FormOption, selectedList: ArrayList<FormOption>?, requestTag: String?) {
        // Without a tag there is no target to deliver to, so the choice is dropped.
        requestTag ?: return
        // A null list becomes a one-element list holding just the chosen option.
        deliverResult(option, selectedList ?: arrayListOf(option), requestTag)
    }

    fun deliverResult(option: FormOption, selectedList: ArrayList<FormOption>, requestTag: String) {
        // The target is searched for by tag in the activity's manager, then in the manager of the
        // fragment beneath the top, then in the current fragment's manager, and the first hit
        // wins; a tag held by a fragment that is not a ModelFragment makes the cast throw.
        var fragment = supportFragmentManager.findFragmentByTag(requestTag) as ModelFragment<*>?
        if (fragment == null) {
            fragment = getPreviousFragment()?.parentFragmentManager?.findFragmentByTag(requestTag) as ModelFragment<*>?
        }
        if (fragment == null) {
            fragment = currentFragment?.parentFragmentManager?.findFragmentByTag(requestTag) as ModelFragment<*>?
        }

        fragment?.let { modelFragment ->
            modelFragment.resultListener?.onOptionSelected(option)
            (modelFragment as? BaseFragment<*, *, *>)?.pendingDialog?.let {
                // A pending dialog must target a CalendarFiltersFragment with a PairMapper
                // payload, and each selected option's payload must be Parcelable, or the casts
                // throw.
                val target = (it as SelectionCallback).target as CalendarFiltersFragment
                val payload = it.payload as PairMapper
                val viewModel = target.viewModel
                // Each selected option's payload is collected and copied into a fresh list, the
                // PairMapper combines it with the current filter state, and the result replaces
                // the view model's filter model.
                val mappedItems = selectedList.map { option -> option.payload() as Parcelable }
                viewModel.setFilterModel(
                    payload.apply((mappedItems as ArrayList<Any?>).copyList(), viewModel.filterState.value) as CalendarFilterModel
                )
            }
            // Clearing the listener means each listener receives at most one delivery.
            modelFragment.resultListener = null
        }
    }

    override fun getThemeResId(): Int {
        // The dark theme is used unless the preference was stored as false.
        val isDarkTheme = getAppPreferences().getBoolean("DARK_THEME_ENABLED", true)
        return if (isDarkTheme) R.style.TypDarkTheme else R.style.TypLightTheme
    }

    fun showToast(message: CharSequence?) {
        // A null or empty message shows nothing.
        message?.run {
            if (isNotEmpty()) {
                Toast.makeText(this@BaseActivity, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun addOverlayView(view: View) {
        overlayLayout.addView(view)
    }

    override fun onBackPressed() {
        if (backPressBlocked && dismissOnBack) {
            return
        }
        // The update-required screen can't be left with the back key.
        if ((currentFragment != null) && (currentFragment!! is UpdateNeededFragment)) {
            return
        }
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag list is restored first so it matches the back stack the fragment manager brings
        // back.
        savedInstanceState?.getStringArrayList("FRAGMENT_TAGS")?.let { fragmentTags.addAll(it) }
        // The theme must be set before setContentView inflates the layout, or the views would not
        // pick it up.
        setTheme(getThemeResId())
        setContentView(R.layout.base_activity)
        parentView = findViewById<ConstraintLayout>(R.id.base_activity_container)!!
        findViewById<ViewGroup>(R.id.base_activity_header)
        findViewById<ViewGroup>(R.id.base_activity_footer)
        // Inflated without a parent, so the loader stays off screen until other code adds it.
        val loaderView = layoutInflater.inflate(R.layout.loader, null, false)
        val loaderImg = loaderView.findViewById<ImageView>(R.id.loader_img)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(loaderView.resources.getResourceName(R.id.loader_img))
            )
        val loaderTv = loaderView.findViewById<TextView>(R.id.loader_tv)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(loaderView.resources.getResourceName(R.id.loader_tv))
            )
        // The cast requires the loader layout's root to be a LinearLayout; any other root type
        // throws here.
        loader = loaderView as LinearLayout
        loaderText = loaderTv
        loaderImage = loaderImg
        overlayLayout =
            findViewById<FrameLayout>(R.id.base_activity_overlay_layout)!!
        // Setting a click listener makes the loader clickable, so taps on it are consumed instead
        // of reaching views behind it.
        loader.setOnClickListener(NoOpClickListener())
    }

    final override fun onPause() {
        super.onPause()
        resumed = false
    }

    final override fun onResume() {
        super.onResume()
        resumed = true
        // The replay holds a lock on the activity, and the queue is read only when it is
        // non-empty.
        synchronized(this@BaseActivity) {
            val transactionsSize = pendingTransactions.size
            if (transactionsSize > 0) {
                AppLog.forest.info("executeCachedFragmentTransactions, SIZE: ${pendingTransactions.size}")
                val replayedTransactions = arrayListOf<CachedTransaction>()
                // A snapshot is iterated because a call that fails again queues a fresh copy into
                // pendingTransactions during the loop.
                arrayListOf<CachedTransaction>().apply {
                    addAll(pendingTransactions)
                }.forEach { cachedTransaction ->
                    val executed = when (cachedTransaction.kind) {
                        // Each branch calls the same public method, which commits when the app is
                        // in the foreground, or else queues a new request and returns false.
                        LOAD_FRAGMENT_CACHED_TYPE -> {
                            val fragment: ModelFragment<*> = cachedTransaction.fragment!!
                            val tag = cachedTransaction.tag!!
                            loadFragment(fragment, tag)
                        }
                        POP_BACK_TO_FRAGMENT_CACHED_TYPE -> {
                            val tag = cachedTransaction.tag!!
                            popBackStackTo(tag)
                        }
                        NAVIGATE_BACK_CACHED_TYPE -> {
                            navigateBack()
                        }
                        POP_ALL_FRAGMENTS_CACHED_TYPE -> {
                            popAllFragments()
                        }
                        CLEAR_BACK_STACK_CACHED_TYPE -> {
                            if (isAppInForeground()) {
                                // The range is fixed when the loop starts, so exactly as many pops
                                // are scheduled as there are entries now.
                                for (i in 0 until supportFragmentManager.backStackEntryCount) {
                                    supportFragmentManager.popBackStack()
                                }
                                true
                            } else {
                                cacheTransaction(CachedTransaction(CLEAR_BACK_STACK_CACHED_TYPE))
                                false
                            }
                        }
                        else -> {
                            // Unknown kinds report false and stay in the queue.
                            false
                        }
                    }
                    // A known kind that was not executed has queued a fresh copy of itself.
                    if (executed || cachedTransaction.kind in LOAD_FRAGMENT_CACHED_TYPE..CLEAR_BACK_STACK_CACHED_TYPE) {
                        replayedTransactions.add(cachedTransaction)
                    }
                }
                // Only entries recorded as replayed are removed. For example, a queued load and
                // back request, both run while in the foreground, empty the queue.
                pendingTransactions.removeAll(pendingTransactions.filter { it in replayedTransactions })
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the tag list under the key that onCreate reads back.
        outState.putStringArrayList("FRAGMENT_TAGS", fragmentTags)
    }

    /**
     * Requests are appended without deduplication, so the same request made twice while paused
     * runs twice on resume.
     */
    private fun cacheTransaction(transaction: CachedTransaction) {
        AppLog.forest.debug("CACHE TRANSACTION${transaction.kind}${transaction.fragment?.javaClass?.name ?: ""}")
        pendingTransactions.add(transaction)
    }

    fun isAppInForeground(): Boolean {
        // The app starts as background and becomes foreground only if some process with foreground
        // importance lists this package.
        var isInBackground = true
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager

        // A null process list leaves the app treated as background.
        activityManager.runningAppProcesses.apply {
            if (this != null) {
                for (processInfo in this) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in processInfo.pkgList) {
                            if (activeProcess == packageName) {
                                isInBackground = false
                            }
                        }
                    }
                }
            }
        }

        if (!isInBackground) {
            val appProcessInfo = ActivityManager.RunningAppProcessInfo().apply {
                ActivityManager.getMyMemoryState(this)
            }
            // The app's own process must also report foreground importance.
            isInBackground = appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }

        var isScreenOn = false
        if (!isInBackground) {
            val displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
            // Any display whose state is not off counts as the screen being on.
            for (display: Display in displayManager.displays) {
                if (display.state != Display.STATE_OFF) {
                    isScreenOn = true
                }
            }
        }

        // All four conditions must hold. The isStateSaved check matters because committing a
        // fragment transaction after state is saved throws.
        if (!isInBackground && isScreenOn && resumed && !supportFragmentManager.isStateSaved) {
            return true
        }

        return false
    }

    fun popAllFragments(): Boolean {
        if (!isAppInForeground()) {
            cacheTransaction(CachedTransaction(POP_ALL_FRAGMENTS_CACHED_TYPE))
            return false
        }
        // Works like the clear-back-stack replay but also empties fragmentTags, and
        // onFragmentRemoved is not called.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
        fragmentTags.clear()
        return true
    }

    /**
     * The fragment now in the container, or null when it is empty; anything placed there must be a
     * ModelFragment or the cast throws.
     */
    val currentFragment: ModelFragment<*>?
        get() = supportFragmentManager.findFragmentById(R.id.base_activity_fragment_container) as ModelFragment<*>?

    private fun getPreviousFragment(): ModelFragment<*>? {
        // Needs at least two entries: entry count minus 2 is the one beneath the top, so 4 entries
        // give index 2, and its name is the tag set in loadFragment.
        val backStackIndex = supportFragmentManager.backStackEntryCount - 2
        val backStackEntry = supportFragmentManager.getBackStackEntryAt(backStackIndex)
        return supportFragmentManager.findFragmentByTag(backStackEntry.name) as ModelFragment<*>?
    }

    fun popBackStackTo(tag: String): Boolean {
        if (!isAppInForeground()) {
            cacheTransaction(CachedTransaction(POP_BACK_TO_FRAGMENT_CACHED_TYPE).apply {
                this.tag = tag
            })
            return false
        }
        // findLast { true } is just the last tag, or null when the list is empty. Pops until the
        // target is on top: with tags [A, B, C] and target A, the hook gets B and one pop runs,
        // then the hook gets A and another pop runs, leaving [A]. A tag that is not in the list
        // pops everything.
        while (fragmentTags.size > 0 && fragmentTags.findLast { true } != tag) {
            // getOrNull yields null when only one tag remains.
            onFragmentRemoved(fragmentTags.getOrNull(fragmentTags.lastIndex - 1))
            supportFragmentManager.popBackStack()
            fragmentTags.removeLast()
        }
        return true
    }
}
