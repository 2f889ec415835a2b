/*
 * A single Runnable that dispatches on kind to one of many small deferred jobs, each casting
 * payload to the type that job needs. A kind paired with the wrong payload fails with
 * ClassCastException when run. Jobs include recreating an activity through reflection on older
 * Android versions, spacing a day grid evenly and matching button heights. Others settle a side
 * sheet, load emoji font metadata, and persist queued strings or pending keys. Kinds 4 and 15 both
 * invoke a Function0, and every kind not listed, including negative ones, is handled as a
 * WeekCalendarView job.
 */
package com.alteren

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.WeekCalendarView
import com.alteren.ui.selectionpicker.thumbnailpicker.ThumbnailAndTextView
import com.alteren.view.buttonsview.ButtonsView
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class MultiTask(
    val kind: Int,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val s = payload as Activity
                // An activity that is already finishing is not recreated at all.
                if (!s.isFinishing) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // no hax needed
                        s.recreate()
                    } else {
                        // On API 26 and 27 the reflective relaunchMethod is called directly; below
                        // that, plain recreate is called while the extra callbacks are registered.
                        val noNeedToWeirdCheckResumed =
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                                    Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        var recreated = false
                        // On 26 and 27 a missing relaunchMethod skips the reflective path; at
                        // every level at least one stop method must be found, otherwise recreated
                        // stays false and a plain recreate runs.
                        if (!noNeedToWeirdCheckResumed || RecreateReflection.relaunchMethod != null) {
                            if (RecreateReflection.stopMethod != null || RecreateReflection.legacyStopMethod != null) {
                                try {
                                    // A null token or main thread throws into the catch, so the
                                    // plain recreate below still runs.
                                    val token = RecreateReflection.tokenField[s]
                                        ?: throw IllegalStateException()
                                    val mainThread = RecreateReflection.threadField[s]
                                        ?: throw IllegalStateException()

                                    val app = s.application

                                    // The callbacks are registered and a DeferredTask is posted
                                    // before the relaunch starts, so both are in place while it
                                    // runs.
                                    val cbs = RecreateCallbacks(s)
                                    app.registerActivityLifecycleCallbacks(cbs)
                                    RecreateReflection.mainHandler.post(
                                        DeferredTask(cbs, token, 1, false)
                                    )

                                    try {
                                        if (noNeedToWeirdCheckResumed) {
                                            RecreateReflection.relaunchMethod!!.invoke(
                                                mainThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else
                                            s.recreate()

                                    } finally {
                                        // Posted in finally, so this follow-up task with the
                                        // application and callbacks is queued even when the
                                        // relaunch call throws.
                                        RecreateReflection.mainHandler.post(
                                            DeferredTask(app, cbs, 2, false)
                                        )
                                    }
                                    // Only reached when nothing above threw; any Throwable leaves
                                    // recreated false.
                                    recreated = true
                                } catch (e: Throwable) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }

                        if (!recreated)
                            s.recreate()
                    }
                }
            }

            1 -> {
                val s = payload as FragmentAdvancedDateBinding
                val rv: RecyclerView           = s.advancedDateDaysRecyclerView
                val first: View? = rv.getChildAt(0)

                if (first != null) {
                    // The row holds modulo + 1 items with modulo gaps between them.
                    val modulo = 6
                    val firstWidthPx           = first.width                      // in pixels
                    val consecutiveGaps        = modulo                           // same as modulo

                    /*
                    * firstWidth + gap + firstWidth + gap ... firstWidth = containerWidth
                    * */

                    val dynamicGap                    =  (rv.width - firstWidthPx * ((modulo + 1).toFloat())) / consecutiveGaps.toFloat()

                    // toInt truncates toward zero, so 26.67 becomes a 26 px gap.
                    val decoration = SpacingDecoration(dynamicGap.toInt())


                    rv.addItemDecoration(decoration)
                }
            }
            2 -> {
                // clears the backgrounds of all parent views
                val s = payload as WarningDialogBinding
                var view: View = s.root
                // The loop stops at the first parent that is not a View, such as the window's
                // root. Because view moves up before clearing, the binding's own root keeps its
                // background.
                while (view.parent != null && view.parent is View) {
                    view = view.parent as View
                    view.background = null
                }
            }

            3 -> {
                val s = payload as ModelFragment<*>
                // Marked stopped when animation is turned off or none was requested.
                if (s.noAnimation || !s.animationRequested) {
                    s.markStopped()
                }
            }

            4 -> (payload as Function0<*>).invoke()
            5 -> {
                // match rebalance buttons
                val s = payload as ButtonsView
                val h1 = s.leftButton.height
                val h2 = s.rightButton.height

                // The shorter button is raised to the taller one's height; equal heights leave
                // both unchanged.
                if (h1 > h2) {
                    s.rightButton.layoutParams.height = h1
                } else if (h2 > h1) {
                    s.leftButton.layoutParams.height = h2
                }

                s.requestLayout()
            }

            6 -> ((payload as MonthCalendarLayoutManager).G.adapter as MonthCalendarAdapter).k()
            7 -> CalendarViews.m0(payload as CalendarView)

            8 -> (payload as CarouselLayoutManager).requestLayout()
            9 -> (payload as DeferredUpdater).update(true)
            10 ->  {
                val s = payload as SelectionController
                // The items are cleared before the sheet closes and the refresh runs.
                s.items?.clear()
                s.sheet?.close(true)
                s.refresh()
            }
            11 -> (payload as ComponentActivity).invalidateOptionsMenu()
            12 -> {
                val s = payload as PendingRunner
                val pending = s.pending
                if (pending != null) {
                    // pending is cleared only after run returns; if run throws, it stays set.
                    pending.run()
                    s.pending = null
                }
            }

            13 -> DelayedAction.execute(payload as DelayedAction)
            14 -> {
                val s = payload as DropdownController
                // The expanded state follows whether the dropdown popup is actually showing now.
                val nowVisible = s.dropdownView.isPopupShowing
                s.setExpanded(nowVisible)
                s.popupShowing = nowVisible
            }

            15 -> (payload as Function0<*>).invoke()
            16 -> {
                val loader = payload as FontMetadataLoader
                synchronized(loader.lock) {
                    // With no callback under the lock, the job returns before fetching anything.
                    if (loader.loaderCallback == null) {
                        return
                    }
                }
                try {
                    val result = loader.fetchFontInfo()
                    val resultCode = result.resultCode

                    if (resultCode == 2) {
                        // only takes the lock; the result still fails below
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero code, including 2, ends in the catch and is reported through
                    // onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }

                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Objects.requireNonNull(loader.fontHelper)

                        // Both the typeface and a memory-mapped buffer of the font file are needed
                        // to build the metadata; either one missing throws.
                        val typeface = TypefaceCompat.createFromFontInfo(loader.context, null, arrayOf(result), 0)

                        val buffer = TypefaceCompatUtil.mmap(loader.context, null, result.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // Callbacks run under the lock and are read again, since it may have been
                    // cleared during the fetch; cleanUp runs after both success and failure.
                    synchronized(loader.lock) {
                        loader.loaderCallback?.onLoaded(metadata)
                    }
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        loader.loaderCallback?.onFailed(t)
                    }
                    loader.cleanUp()
                }
            }
            17 -> {
                val s = payload as FragmentBase
                // Clearing after the restore means a later run passes null instead of restoring
                // the same state twice.
                s.viewOwner.stateController.performRestore(s.savedViewState)
                s.savedViewState = null
            }
            18 -> (payload as MonthCalendarAdapter).k()
            19 -> (payload as AppCompatDelegate).applyDayNight()
            20 -> {
                val s = payload as AppLifecycleTracker
                val registry = s.registry
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP follows only once a pause
                // has been sent and nothing is started, so stop never comes before pause.
                if (s.resumedCount == 0) {
                    s.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (s.startedCount == 0 && s.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    s.stopSent = true
                }
            }

            21 -> DelayedRunner.schedule((payload as FilterDialogBinding).recyclerView, 0L)
            22 -> saveJoinedStrings()
            23 -> {
                val s = payload as SideSheetSettler
                s.isPosted = false
                val s0 = s.behavior as SideSheetBehavior<*>
                val c = s.dragHelper
                // While the drag helper keeps settling, the settle goes on toward targetState;
                // once it stops and the sheet is still in state 2, targetState is applied
                // directly.
                if (c != null && c.continueSettling(true)) {
                    s.continueSettling(s.targetState)
                } else if (s0.state == 2) {
                    s0.setState(s.targetState)
                }
            }

            // editText!! throws when the layout holds no EditText.
            24 -> (payload as TextInputLayout).editText!!.requestLayout()
            25 -> {
                val view = payload as ThumbnailAndTextView
                // Stretch to full width without margins or padding
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.getMarginParams().setMargins(0, 0, 0, 0)
                view.setPadding(0, 0, 0, 0)
                // Request layout
                view.requestLayout()
            }

            26 -> flushPendingMap()

            27 -> (payload as DeferredNotifier).notifyChanges()
            else -> CalendarViews.m0(payload as WeekCalendarView)
        }
    }

    /**
     * Writes the queue as one string with the separator after every entry: entries a and b with
     * separator ; give a;b;. The queue stays locked during the synchronous commit, so entries
     * cannot change mid-write.
     */
    private fun saveJoinedStrings() {
        val c = payload as PersistedQueue
        synchronized(c.queue as ArrayDeque<*>) {
            (c.prefs as SharedPreferences)
                .edit()
                .putString(
                    c.key as String,
                    // every entry is followed by the separator
                    (c.queue as ArrayDeque<String>)
                        .joinToString(
                            separator = ""
                        ) { it + (c.separator as String) }
                )
                .commit()
        }
    }

    /**
     * Clears pendingTask, then under the lock takes a snapshot only when the map is marked and
     * unmarks it, keeping the same map. The store write happens outside the lock; an unmarked map
     * writes nothing.
     */
    private fun flushPendingMap() {
        val c = payload as PendingKeys
        (c.pendingTask as AtomicReference<Any?>).set(null)
        var toNotify: Map<*, *>? = null
        synchronized(c) {
            if ((c.pendingMap as AtomicMarkableReference<*>).isMarked) {
                toNotify = ((c.pendingMap as AtomicMarkableReference<*>).reference as KeyMap).snapshot()
                val pending = c.pendingMap as AtomicMarkableReference<Any?>
                pending.set(pending.reference as KeyMap, false)
            }
        }
        val snapshot = toNotify
        if (snapshot != null) {
            val writer = c.writer as MetadataWriter
            (writer.store as MetadataStore).write(writer.name as String, snapshot, c.scope)
        }
    }
}
