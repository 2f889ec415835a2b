/*
 * Shows a date picker screen with a custom header offering today, tomorrow and back shortcuts, and
 * accepts only days from today up to an optional maximum date held in fragmentModel. onCreateView
 * hands today's start and that maximum, in epoch millis, to weekDayLabel before the base view is
 * built. onViewCreated then attaches the header and wires its clicks, and the shortcut clicks go
 * through the overridden setSelectedDate, which rejects out-of-range days with a title message.
 * saveDate publishes the chosen day together with the same maximum on the session view model's
 * dateChange and closes the screen.
 */
package com.alteren

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alteren.admin.R
import java.time.LocalDate
import org.joda.time.DateTime

class CalendarPickerFragment : DatePickerFragment<DateChangeEvent>(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Midnight at the start of the current day in the default time zone, as epoch millis;
        // withMillisOfDay(0) drops the time of day.
        val min = DateTime()
            .withMillisOfDay(0)
            .toDate()
            .time
        // weekDayLabel is assigned only when a maximum date exists, before delegating to
        // super.onCreateView; with no fragmentModel or no maxDate it keeps whatever value it
        // already held.
        val max: Long? = fragmentModel?.maxDate?.toDate()?.time
        if (max != null) {
            weekDayLabel =  Pair(min, max)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is inflated without a parent so that it can be added to headerContainer below
        // with explicit layout params.
        val calendarHeaderView = layoutInflater.inflate(R.layout.header_appointment_date_picker, null, false)
        // Id of the header view being looked up, reported if it is missing
        var missingViewId = R.id.appointmentTodayTv
        val appointmentTodayTv =
            ViewFinder.findChildViewById<TextView>(R.id.appointmentTodayTv, calendarHeaderView)
        // Each required child is looked up in turn, and missingViewId is moved ahead before each
        // lookup, so if any lookup returns null the exception at the end names the first missing
        // id; titleLayout and topDivider are only checked for presence.
        if (appointmentTodayTv != null) {
            missingViewId = R.id.appointmentTomorrowTv
            val appointmentTomorrowTv =
                ViewFinder.findChildViewById<TextView>(R.id.appointmentTomorrowTv, calendarHeaderView)
            if (appointmentTomorrowTv != null) {
                missingViewId = R.id.backImg
                val backImg = ViewFinder.findChildViewById<ImageView>(R.id.backImg, calendarHeaderView)
                if (backImg != null) {
                    missingViewId = R.id.titleLayout
                    if (ViewFinder.findChildViewById<FrameLayout>(R.id.titleLayout, calendarHeaderView) != null) {
                        missingViewId = R.id.topDivider
                        if (ViewFinder.findChildViewById<View>(R.id.topDivider, calendarHeaderView) != null) {
                            // The header root must be a ConstraintLayout and viewBinding must be a
                            // FragmentCalendarPickerBinding, otherwise these casts throw
                            // ClassCastException.
                            val headerLayout = calendarHeaderView as ConstraintLayout
                            (viewBinding as FragmentCalendarPickerBinding).headerContainer.addView(
                                headerLayout,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                            // Back pops this fragment without calling saveDate, so nothing is
                            // emitted on dateChange.
                            backImg.setOnClickListener {
                                parentFragmentManager.popBackStack()
                            }
                            // Replacing fragmentModel with a new event keeps maxDate and gives
                            // saveDate a non-null model; the event's date is the day selected
                            // before this click, and setSelectedDate then applies the range checks
                            // to today.
                            appointmentTodayTv.setOnClickListener {
                                val event = DateChangeEvent(
                                    fragmentModel?.maxDate,
                                    DateTime(getDate())
                                )
                                fragmentModel = event
                                setSelectedDate(todayCalendarDate)
                            }
                            // Same as the today shortcut but for tomorrowCalendarDate; if tomorrow
                            // lies after maxDate, super.setSelectedDate is not reached.
                            appointmentTomorrowTv.setOnClickListener {
                                val event = DateChangeEvent(
                                    fragmentModel?.maxDate,
                                    DateTime(getDate())
                                )
                                fragmentModel = event
                                setSelectedDate(tomorrowCalendarDate)
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a required header view was not found; getResourceName turns the
        // recorded id into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + calendarHeaderView.resources.getResourceName(missingViewId)
        )
    }

    /**
     * A day after maxDate or before the start of today sets the unavailable message as the
     * activity title and is not forwarded to super. Example: with maxDate null, max becomes
     * Long.MAX_VALUE, so only the past-day check can reject; yesterday fails, while today passes
     * because its midnight is not before today's midnight.
     */
    override fun setSelectedDate(clickedDate: LocalDate) {
        val maxDate = fragmentModel?.maxDate
        val time = clickedDate.toDate().time
        val max = maxDate?.millis ?: Long.MAX_VALUE
        var unavailable = false
        if (time > max) {
            setActivityTitle(getString(R.string.This_day_is_not_available_for_selection))
            unavailable = true
        }
        if (DateTime(clickedDate.toDate()).isBefore(DateTime().withMillisOfDay(0))) {
            setActivityTitle(getString(R.string.This_day_is_not_available_for_selection))
            unavailable = true
        }
        if (unavailable) {
            return
        }
        super.setSelectedDate(clickedDate)
    }

    /**
     * The current event, with the day picked on the calendar (or through today / tomorrow), is
     * published only when one exists; the screen is popped in every case.
     */
    override fun saveDate() {
        // The emitted event is rebuilt from getDate() at save time, so it carries the currently
        // selected day rather than the date stored in fragmentModel by a shortcut click.
        fragmentModel?.let {
            getSessionViewModel().dateChange.emit(DateChangeEvent(it.maxDate, DateTime(getDate())))
        }
        parentFragmentManager.popBackStack()

    }
}
