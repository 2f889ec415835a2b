package com.alteren

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.WeekCalendarView
import com.alteren.ui.selectionpicker.thumbnailpicker.ThumbnailAndTextView
import com.alteren.view.buttonsview.ButtonsView

/**
 * Runs one of many small tasks chosen by kind; payload must have the type that branch casts to, or
 * run throws ClassCastException.
 */
class MultiTask(
    val kind: Int,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val s = payload as Activity
                // An activity that is already finishing is not recreated.
                if (!s.isFinishing) {

                    // From API 28 on, a plain recreate() is used with no reflection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // no hax needed
                        s.recreate()
                    } else {
                        // Below API 28 ActivityCompat.recreate relaunches through androidx's ActivityRecreator
                        // (its reflective path), falling back to a plain recreate.
                        ActivityCompat.recreate(s)
                    }
                }
            }

            1 -> {
                val s = payload as FragmentAdvancedDateBinding
                val rv: RecyclerView           = s.advancedDateDaysRecyclerView
                // With no child laid out yet there is no width to measure, so no decoration is
                // added.
                val first: View? = rv.getChildAt(0)

                if (first != null) {
                    // Seven items in a row leave six gaps between them.
                    val modulo = 6
                    val firstWidthPx           = first.width                      // in pixels
                    val consecutiveGaps        = modulo                           // same as modulo

                    /*
                    * firstWidth + gap + firstWidth + gap ... firstWidth = containerWidth
                    * */

                    val dynamicGap                    =  (rv.width - firstWidthPx * ((modulo + 1).toFloat())) / consecutiveGaps.toFloat()

                    val decoration = SpacingDecoration(dynamicGap.toInt())


                    rv.addItemDecoration(decoration)
                }
            }
            2 -> {
                // clears the backgrounds of all parent views
                val s = payload as WarningDialogBinding
                var view: View = s.root
                // Stops at the first parent that is not a View; the container's own background is
                // kept.
                while (view.parent != null && view.parent is View) {
                    view = view.parent as View
                    view.background = null
                }
            }

            3 -> {
                val s = payload as ModelFragment<*>
                // Marks the fragment stopped right away only when no animation will run.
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

                // The shorter button takes the taller height; equal heights change nothing.
                if (h1 > h2) {
                    s.rightButton.layoutParams.height = h1
                } else if (h2 > h1) {
                    s.leftButton.layoutParams.height = h2
                }

                // Needed so the changed layoutParams heights take effect.
                s.requestLayout()
            }

            // kizitonwose's MonthCalendarLayoutManager and its adapter's notifyMonthScrollListenerIfNeeded are internal.
            6 -> throw UnsupportedOperationException("MonthCalendarLayoutManager is internal to the calendar library")
            // The library's own lambda calls its internal notifyMonthScrollListenerIfNeeded; the public
            // listener is told the first visible month instead.
            7 -> (payload as CalendarView).let { cv -> cv.findFirstVisibleMonth()?.let { cv.monthScrollListener?.invoke(it) } }

            // refreshKeylineState() is private: it drops the keylines and requests a layout.
            8 -> (payload as CarouselLayoutManager).requestLayout()
            9 -> (payload as DeferredUpdater).update(true)
            10 ->  {
                val s = payload as SelectionController
                // items and sheet may be null; refresh runs either way.
                s.items?.clear()
                s.sheet?.close(true)
                s.refresh()
            }
            11 -> (payload as ComponentActivity).invalidateOptionsMenu()
            12 -> {
                val s = payload as PendingRunner
                val pending = s.pending
                if (pending != null) {
                    pending.run()
                    // Cleared only after run returns, so a throwing task stays pending.
                    s.pending = null
                }
            }

            13 -> DelayedAction.execute(payload as DelayedAction)
            // Material's DropdownMenuEndIconDelegate (isPopupShowing sync) is package-private.
            14 -> throw UnsupportedOperationException("DropdownMenuEndIconDelegate is package-private in Material")

            15 -> (payload as Function0<*>).invoke()
            // emoji2's FontRequestMetadataLoader (FontRequestEmojiCompatConfig), the fragment's view-state
            // restore (Fragment.restoreViewState) and kizitonwose's MonthCalendarAdapter are private,
            // package-private or internal.
            16 -> throw UnsupportedOperationException("emoji2's FontRequestMetadataLoader is private")
            17 -> throw UnsupportedOperationException("Fragment's view-state restore is package-private")
            18 -> throw UnsupportedOperationException("MonthCalendarAdapter is internal to the calendar library")
            19 -> (payload as AppCompatDelegate).applyDayNight()
            // ProcessLifecycleOwner's dispatchPauseIfNeeded/dispatchStopIfNeeded are package-private.
            20 -> throw UnsupportedOperationException("ProcessLifecycleOwner's delayed pause/stop is package-private")

            21 -> DelayedRunner.schedule((payload as FilterDialogBinding).recyclerView, 0L)
            // Firebase Messaging's SharedPreferencesQueue.syncState is package-private.
            22 -> throw UnsupportedOperationException("SharedPreferencesQueue is package-private in Firebase Messaging")
            // Material's SideSheetBehavior.StateSettlingTracker is private (its viewDragHelper, state).
            23 -> throw UnsupportedOperationException("SideSheetBehavior's StateSettlingTracker is private")

            24 -> (payload as TextInputLayout).editText?.requestLayout()
            25 -> {
                val view = payload as ThumbnailAndTextView
                // Stretch to full width without margins or padding
                view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.getMarginParams().setMargins(0, 0, 0, 0)
                view.setPadding(0, 0, 0, 0)
                // Request layout
                view.requestLayout()
            }

            // Crashlytics' UserMetadata keys map (firebase-crashlytics is not served) is internal.
            26 -> throw UnsupportedOperationException("Crashlytics UserMetadata is not available")

            27 -> (payload as DeferredNotifier).notifyChanges()
            // The library's lambda calls its internal notifyWeekScrollListenerIfNeeded; the public listener
            // is told the first visible week instead.
            else -> (payload as WeekCalendarView).let { cv -> cv.findFirstVisibleWeek()?.let { cv.weekScrollListener?.invoke(it) } }
        }
    }
}
