/*
 * Shows a month calendar for picking a day, with an optional 24-hour time field and a switch for
 * applying the choice only to future events. onViewCreated reads the starting day, time and month
 * range from the fragment model's config and wires the calendar, arrows, time picker and switch.
 * Tapping a day goes through setSelectedDate, which redraws only the old and new cells. The time
 * picker and the switch write straight into that same config. The ButtonsView confirm action calls
 * saveDate, which emits the model to the activity-scoped TimeViewModel and pops this fragment off
 * the back stack.
 */
package com.alteren

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.alteren.admin.R
import com.alteren.view.buttonsview.ButtonsView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

/**
 * Any subclass must use a model type that is a DatePickerModel. createBinding is final, so every
 * subclass uses the same calendar layout.
 */
open class DatePickerFragment<Model>: ModelFragment<Model>() where Model: DatePickerModel {
    @JvmField
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Scoped to the host activity, so this fragment and other fragments of that activity share one
     * TimeViewModel instance and its buffer.
     */
    private val viewModel: TimeViewModel by activityViewModels()

    /** The range of days that may be chosen, as epoch milliseconds (first to last, inclusive). */
    var weekDayLabel: Pair<Long, Long>? = null

    /**
     * Recomputed on each read, so a value read after midnight differs from one read before it.
     */
    val todayCalendarDate: LocalDate
        get() = LocalDate.now()

    /**
     * Also recomputed on each read: one day after the current date.
     */
    val tomorrowCalendarDate: LocalDate
        get() = LocalDate.now().plusDays(1)

    /** The selected date, at the start of its day. */
    fun getDate(): Date = selectedDate.toDate()

    companion object {
        // Pads both parts to two digits, so hour 9 and minute 5 give "09:05". The time picker
        // listener below parses this "HH:mm" text back by splitting on ':'.
        @JvmStatic
        fun setTimeText(binding: CalendarHolder, hour: Int, minute: Int) {
            binding.timeText.text = "${String.format("%02d", hour)}:${String.format("%02d", minute)}"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast returns early only when there is no binding yet.
        val binding = viewBinding as CalendarHolder? ?: return

        binding.calendarView.apply {
            // Each time the visible month changes, the header shows the month's full name in the
            // default locale, followed by its year.
            monthScrollListener = { d: CalendarMonth ->
                "${d.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${d.yearMonth.year}".let { title ->
                    binding.monthName.text = title
                }
            }
        }

        // Steps one month past the first visible month. If no month is visible, the tap does
        // nothing.
        binding.next.setOnClickListener {
            val firstVisibleMonth = binding.calendarView.findFirstVisibleMonth()
            firstVisibleMonth?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.plusMonths(1))
            }
        }

        // The same step as the next button, one month back.
        binding.previous.setOnClickListener {
            val firstVisibleMonth = binding.calendarView.findFirstVisibleMonth()
            firstVisibleMonth?.let {
                binding.calendarView.smoothScrollToMonth(it.yearMonth.minusMonths(1))
            }
        }

        binding.calendarPickerButton.setOnClickListener(DialogCallback { _, _ ->
            // The ButtonsView's own buttons report through its DialogCallback.
            saveDate()
        })

        // Copied into a local so the null check below can smart-cast it, and all later lambdas use
        // this one reference.
        val fragmentModel = fragmentModel

        if (fragmentModel != null) {
            // The stored Date is turned into a day in the system time zone. Assignment inside let
            // yields Unit, which is non-null, so the run branch runs only when the config has no
            // date.
            fragmentModel.config.date?.let { fd ->
                selectedDate = fd.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate()
            } ?: kotlin.run {
                selectedDate = LocalDate.now()
            }
            // The calendar spans pastMonths before and futureMonths after the current month. For
            // example, 2 and 12 give fifteen months in all, counting the current one.
            val currentMonth = YearMonth.now()
            val startMonth = currentMonth.minusMonths(fragmentModel.config.pastMonths.toLong())
            val endMonth = currentMonth.plusMonths(fragmentModel.config.futureMonths.toLong())

            // Rotate the week days so that the locale's first day of the week comes first
            val firstDayOfWeeks = WeekFields.of(Locale.getDefault()).firstDayOfWeek.ordinal
            // DayOfWeek ordinals start at MONDAY = 0. Sunday-first locales give ordinal 6, so 7 -
            // 6 = 1: takeLast(1) yields [SUNDAY], followed by MONDAY..SATURDAY. Monday-first
            // locales give 7, so the whole array comes first and dropLast(7) adds nothing.
            val daysBeforeFirstDayOfWeek = 7 - firstDayOfWeeks
            val allDaysOfWeek = DayOfWeek.values()
            val daysOfWeek = allDaysOfWeek.takeLast(daysBeforeFirstDayOfWeek) + allDaysOfWeek.dropLast(daysBeforeFirstDayOfWeek)
            val daysNames = mapOf(
                Pair(DayOfWeek.MONDAY, getString(R.string.monday)),
                Pair(DayOfWeek.TUESDAY, getString(R.string.tuesday)),
                Pair(DayOfWeek.WEDNESDAY, getString(R.string.wednesday)),
                Pair(DayOfWeek.THURSDAY, getString(R.string.thursday)),
                Pair(DayOfWeek.FRIDAY, getString(R.string.friday)),
                Pair(DayOfWeek.SATURDAY, getString(R.string.saturday)),
                Pair(DayOfWeek.SUNDAY, getString(R.string.sunday))
            )
            // Labels are written into the first seven children of the days-names layout by
            // position, not by the tv1..tv7 ids. The layout's child order must therefore match the
            // rotated week.
            daysOfWeek.forEachIndexed { i: Int, day: DayOfWeek ->
                ((binding.daysNames.root as ConstraintLayout).getChildAt(i) as TextView).text = daysNames[day]
            }

            binding.calendarView.apply {
                dayBinder = object : MonthDayBinder<DayViewContainer> {
                    // The click handler reads container.day when the cell is tapped. That is the
                    // day that bind assigned most recently to this recycled container, not the day
                    // the container was created for.
                    override fun create(view: View): DayViewContainer = DayViewContainer(view).apply {
                        textView.setOnClickListener {
                            day.date.let { ld: LocalDate ->
                                setSelectedDate(ld)
                            }
                        }
                    }

                    override fun bind(container: DayViewContainer, data: CalendarDay) {
                        container.day = data
                        val textView = container.textView
                        textView.text = data.date.dayOfMonth.toString()
                        // Days of the shown month get black text and are made visible again,
                        // because a recycled container may have been hidden earlier. Days
                        // belonging to the neighbouring months are made invisible, so they keep
                        // their grid space but show nothing.
                        if (data.position == DayPosition.MonthDate) {
                            textView.setTextColor(Color.BLACK)
                            textView.isVisible = true
                            textView.setBackgroundResource(if (data.date == selectedDate) R.drawable.ic_baseline_circle_24 else R.drawable.transparent_shape_circle)
                        } else {
                            textView.isInvisible = true
                        }
                    }
                }
                // The calendar's first weekday is the same rotated first day used for the header
                // labels, so the columns line up under their names.
                setup(startMonth, endMonth, daysOfWeek.first())
                scrollToMonth(currentMonth)
            }

            // A negative hour or minute means no time is set yet. It defaults to the next full
            // hour: 14:37 becomes 15:00, and 23:20 becomes hour 0 with the date unchanged.
            if (fragmentModel.config.hour < 0 || fragmentModel.config.minute < 0) {
                fragmentModel.config.hour = DateTime().plusHours(1).hourOfDay
                fragmentModel.config.minute = 0
            }
            setTimeText(binding, fragmentModel.config.hour, fragmentModel.config.minute)

            // This second scroll runs after the one to the current month, so the calendar ends up
            // showing the selected day's month.
            val month = YearMonth.of(selectedDate.year, selectedDate.monthValue)
            binding.calendarView.scrollToMonth(month)
        }

        // The time label and the time text are shown together only when showTimeLabel is true.
        // When there is no model, both are hidden.
        binding.selectTimeLabel.visibility = if (fragmentModel?.showTimeLabel == true) View.VISIBLE else View.GONE
        binding.timeText.visibility = if (fragmentModel?.showTimeLabel == true) View.VISIBLE else View.GONE
        // The picker starts from the hour and minute parsed out of the displayed "HH:mm" text.
        binding.timeText.setOnClickListener { v: View ->
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(binding.timeText.text.split(":")[0].toInt())
                .setMinute(binding.timeText.text.split(":")[1].toInt())
                .setTitleText(getString(R.string.select_time))
                .build().apply {
                    // Inside apply, hour and minute refer to the picker's chosen values. With no
                    // model or config, the choice is dropped and the text stays unchanged.
                    addOnPositiveButtonClickListener {
                        fragmentModel?.config?.let { config ->
                            config.hour = this.hour
                            config.minute = this.minute
                            setTimeText(binding, config.hour, config.minute)
                        }
                    }
                }.show(requireActivity().supportFragmentManager, MaterialTimePicker::class.java.simpleName)
        }

        // Checking the switch sets futureOnly and hides the view container. Unchecking it clears
        // futureOnly and shows the container again.
        binding.updateFutureSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            fragmentModel?.config?.futureOnly = isChecked
            binding.viewContainer.isVisible = !isChecked
        }
        // The label beside the switch follows the switch's own visibility.
        binding.updateFutureSwitch.isVisible = fragmentModel?.isFutureUpdate == true
        binding.updateFutureEventsTv.isVisible = binding.updateFutureSwitch.isVisible

        // Only an explicit false value shows the container. A missing model or config hides it.
        binding.viewContainer.isVisible = fragmentModel?.config?.futureOnly == false

        // The listener is already attached at this point. If this changes the switch state, the
        // listener fires and writes the same futureOnly value back.
        binding.updateFutureSwitch.isChecked = fragmentModel?.config?.futureOnly == true
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing
    final override fun createBinding(): ViewBinding {
        // Each lookup below first records its id in missingId, so a failure reports the first
        // required view that is absent. The seven weekday labels are searched inside the
        // days-names layout, and a miss there is reported with missingChildId.
        val view = layoutInflater.inflate(R.layout.fragment_calendar_picker, null, false)
        var missingId = R.id.belowCalendarContainer
        val belowCalendarContainer = ViewFinder.find(R.id.belowCalendarContainer, view) as FrameLayout?
        if (belowCalendarContainer != null) {
            missingId = R.id.calendarPickerButton
            val calendarPickerButton = ViewFinder.find(R.id.calendarPickerButton, view) as ButtonsView?
            if (calendarPickerButton != null) {
                missingId = R.id.calendarPickerControlsLayout
                if ((ViewFinder.find(R.id.calendarPickerControlsLayout, view) as FrameLayout?) != null) {
                    missingId = R.id.calendarPickerDaysNamesLayout
                    val daysNamesLayout = ViewFinder.find<View>(R.id.calendarPickerDaysNamesLayout, view)
                    if (daysNamesLayout != null) {
                        var missingChildId = R.id.tv1
                        if ((ViewFinder.find(R.id.tv1, daysNamesLayout) as TextView?) != null) {
                            missingChildId = R.id.tv2
                            if ((ViewFinder.find(R.id.tv2, daysNamesLayout) as TextView?) != null) {
                                missingChildId = R.id.tv3
                                if ((ViewFinder.find(R.id.tv3, daysNamesLayout) as TextView?) != null) {
                                    missingChildId = R.id.tv4
                                    if ((ViewFinder.find(R.id.tv4, daysNamesLayout) as TextView?) != null) {
                                        missingChildId = R.id.tv5
                                        if ((ViewFinder.find(R.id.tv5, daysNamesLayout) as TextView?) != null) {
                                            missingChildId = R.id.tv6
                                            if ((ViewFinder.find(R.id.tv6, daysNamesLayout) as TextView?) != null) {
                                                missingChildId = R.id.tv7
                                                if ((ViewFinder.find(R.id.tv7, daysNamesLayout) as TextView?) != null) {
                                                    // The days-names layout is cast to ConstraintLayout
                                                    // here. onViewCreated relies on that type when it
                                                    // fills the labels by child index.
                                                    val daysNames = DaysNamesHolder(daysNamesLayout as ConstraintLayout)
                                                    missingId = R.id.calendarPickerHeaderLayout
                                                    val headerLayout = ViewFinder.find(R.id.calendarPickerHeaderLayout, view) as FrameLayout?
                                                    if (headerLayout != null) {
                                                        missingId = R.id.calendarPickerNext
                                                        val nextButton = ViewFinder.find(R.id.calendarPickerNext, view) as AppCompatImageView?
                                                        if (nextButton != null) {
                                                            missingId = R.id.calendarPickerPrevious
                                                            val previousButton = ViewFinder.find(R.id.calendarPickerPrevious, view) as AppCompatImageView?
                                                            if (previousButton != null) {
                                                                missingId = R.id.calendarPickerTimeTv
                                                                val timeText = ViewFinder.find(R.id.calendarPickerTimeTv, view) as TextView?
                                                                if (timeText != null) {
                                                                    missingId = R.id.calendarPickerUpdateFutureEventsSwitch
                                                                    val updateFutureSwitch = ViewFinder.find(R.id.calendarPickerUpdateFutureEventsSwitch, view) as SwitchCompat?
                                                                    if (updateFutureSwitch != null) {
                                                                        missingId = R.id.calendarPickerViewContainer
                                                                        val viewContainer = ViewFinder.find(R.id.calendarPickerViewContainer, view) as LinearLayout?
                                                                        if (viewContainer != null) {
                                                                            missingId = R.id.monthCalendarView
                                                                            val calendarView = ViewFinder.find(R.id.monthCalendarView, view) as CalendarView?
                                                                            if (calendarView != null) {
                                                                                missingId = R.id.monthNameTv
                                                                                val monthName = ViewFinder.find(R.id.monthNameTv, view) as TextView?
                                                                                if (monthName != null) {
                                                                                    missingId = R.id.selectTimeLabelTv
                                                                                    val selectTimeLabel = ViewFinder.find(R.id.selectTimeLabelTv, view) as TextView?
                                                                                    if (selectTimeLabel != null) {
                                                                                        missingId = R.id.updateFutureEventsTv
                                                                                        val updateFutureEventsTv = ViewFinder.find(R.id.updateFutureEventsTv, view) as TextView?
                                                                                        if (updateFutureEventsTv != null) {
                                                                                            return CalendarHolder(
                                                                                                view as ConstraintLayout, belowCalendarContainer,
                                                                                                calendarPickerButton, daysNames, headerLayout,
                                                                                                nextButton, previousButton, timeText,
                                                                                                updateFutureSwitch, viewContainer, calendarView,
                                                                                                monthName, selectTimeLabel, updateFutureEventsTv
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when a view after the weekday labels is
                                                    // missing. missingId then holds that view's id.
                                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when one of tv1..tv7 is missing. The name is resolved through
                        // the days-names layout's resources.
                        throw NullPointerException("Missing required view with ID: " + daysNamesLayout.resources.getResourceName(missingChildId))
                    }
                }
            }
        }
        // Reached when one of the first four lookups fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Drawing the selection depends on notifyDateChanged rebinding only the cells for the given
     * dates. Selecting the already-selected day refreshes that one cell twice.
     */
    open fun setSelectedDate(date: LocalDate) {
        val binding = viewBinding as CalendarHolder? ?: return
        // The previous date is kept before overwriting, so both the old and new dates can be
        // passed to notifyDateChanged.
        val date1: LocalDate = LocalDate.from(selectedDate)
        // bind compares cells against selectedDate, so it is updated before the notifyDateChanged calls.
        selectedDate = date
        // Clears the circle from the previously selected cell.
        binding.calendarView.notifyDateChanged(date1)
        // Draws the circle on the newly selected cell.
        binding.calendarView.notifyDateChanged(date)
    }

    /**
     * Emits the model as it stands, including any hour, minute and futureOnly changes made here.
     * The model is cast to DatePickerFragmentModel for the shared buffer.
     */
    open fun saveDate() {
        viewModel.buffer.emit(fragmentModel as DatePickerFragmentModel)
        // This runs after the emit, so the model is handed to the TimeViewModel before the
        // fragment leaves the back stack.
        parentFragmentManager.popBackStack()
    }
}
