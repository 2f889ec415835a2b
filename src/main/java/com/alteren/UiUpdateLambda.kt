/*
 * Each instance is a one-argument callback whose behaviour is fixed by caseIndex. invoke casts the
 * argument and the holder, context and extra fields to the types that case expects, so a call site
 * must pass matching objects or invoke throws ClassCastException. The cases style toggle and
 * filter buttons, build calendar rows from fetched events, send class-detail results or errors to
 * a view model, and handle single selection in a thumbnail picker.
 */
package com.alteren

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alteren.admin.R
import com.alteren.network.responsedaos.ClassEventDetailsDao
import com.alteren.network.responsedaos.ClassEventsDao
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.network.responsedaos.EventDetailsDao
import com.alteren.network.responsedaos.FutureEventsForClassDao
import com.alteren.network.responsedaos.InstructorsDao
import com.alteren.view.RedIndicatorImageView
import org.joda.time.DateTime
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

/**
 * Callbacks of the calendar and class screens; [caseIndex] selects the behaviour.
 */
internal class UiUpdateLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val holder: Any?,
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
) : Function1<Any?, Unit> {

    constructor(holder: Any?, extra: Serializable?, context: Fragment?, caseIndex: Int) :
        this(caseIndex, holder, context, extra)

    constructor(holder: Any?, context: Any?, extra: Any?, caseIndex: Int) :
        this(caseIndex, holder, context, extra)

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Mode 0 colours the first icon and label red and the second pair gray4, mode 1
                // does the reverse, and any other value greys both. The mode is then stored in the
                // shared IntRef for the caller.
                val mode = p1 as Int
                val buttonData = holder as ToggleButtonsBinding
                val fragment = context as CalendarFragment
                val prefs = extra as Ref.IntRef
                (buttonData.firstIcon as AppCompatImageView).setColorFilter(fragment.getColorAttr(if (mode == 0) R.color.red else R.color.gray4))
                buttonData.firstLabel.setTextColor(fragment.getColorAttr(if (mode == 0) R.color.red else R.color.gray4))
                (buttonData.secondIcon as AppCompatImageView).setColorFilter(fragment.getColorAttr(if (mode == 1) R.color.red else R.color.gray4))
                (buttonData.secondLabel as TextView).setTextColor(fragment.getColorAttr(if (mode == 1) R.color.red else R.color.gray4))
                prefs.element = mode
            }

            1 -> {
                val filter = p1 as CalendarFilterModel
                val buttons = extra as ArrayList<Pair<*, *>>
                val pickerHost = context as CalendarFragment
                val shouldShowIndicator = (holder as DialogContentHolder).filterButton as RedIndicatorImageView
                // The indicator shows when any of instructors, classesIds or venuesIds has an
                // entry; null and empty both count as unset.
                val t = filter.instructors.isNullOrEmpty() && filter.classesIds.isNullOrEmpty() && filter.venuesIds.isNullOrEmpty()
                shouldShowIndicator.setShowIndicator(t.not())
                for (button in buttons) {
                    // Each pair holds a text view and its class-type number. Only the button whose
                    // number equals classTypeSelection gets the red fill and white text; the
                    // others get the bordered style with primaryText colour.
                    val type = (button.second as Number).toInt()
                    if (filter.classTypeSelection == type) {
                        val view = button.first as AppCompatTextView
                        view.setBackgroundResource(R.drawable.rect_red_rounded_corners_5dp)
                        view.setTextColor(Color.WHITE)
                    }
                    else {
                        val view = button.first as AppCompatTextView
                        view.setBackgroundResource(R.drawable.rect_transparent_gray_border_round_corners_5dp)
                        view.setTextColor(pickerHost.getColorAttr(R.color.primaryText))
                    }
                }
            }

            2 -> {
                val result = p1 as ClassEventsDao
                val viewModel = holder as CalendarViewModel
                val date = extra as DateTime
                val sortedEvents = result.events

                if (sortedEvents.size > 1) {
                    // Sorts result.events in place, so the mapping below sees the list in
                    // comparator order. Lists of zero or one element are left as they are.
                    Collections.sort(sortedEvents, ItemComparator(1))
                }

                val calendarEvents = result.events.map { event ->
                    var color = 0
                    try {
                        // parseColor throws on a string it cannot parse, and the catch then leaves
                        // the colour at 0.
                        color = Color.parseColor(event.color)
                    } catch (e: Exception) {
                        // An invalid colour leaves 0.
                    }
                    val timeRange = event.timeRange
                    val className: String = event.trainningCourseName ?: ""
                    // Looks up the event's instructor among the current attendees to get the
                    // profile image. A null list, a null instructorId or no match leaves the image
                    // null.
                    val instructor = (viewModel.attendees.value as ArrayList<InstructorsDao.Instructor>?)?.find { instructor ->
                        val id = instructor.id
                        val instructorId = event.instructorId
                        instructorId != null && id == instructorId
                    }
                    CalendarRowModel(color, timeRange, className, event, instructor?.profileImage)
                }.let { ArrayList(it) }

                // Replaces any earlier cached list stored under the key passed as context.
                viewModel.dayEvents[context as String] = calendarEvents

                // The UI state is refreshed only when the selected date's day-of-month matches
                // date's. An empty list is used when list() returns null.
                if (viewModel.selectedDate().date.dayOfMonth() == date.dayOfMonth()) {
                    viewModel.uiState.setValue(DayEventsState(viewModel.list() ?: ArrayList()))
                }
            }

            3 -> {
                val swimLevel = p1 as Int
                val buttons = holder as List<MemberTypeOption>
                val skillList = extra as Ref.IntRef
                val presenter = context as ClassClientsFragment

                // The option whose type equals swimLevel turns its icon, label and parent
                // background tint red, and every other option turns gray4. Example: with swimLevel
                // 2, only the type-2 option is red. The level is then saved in the IntRef.
                for (button in buttons) {
                    val type = button.type
                    button.img.setColorFilter(presenter.getColorAttr(if (type.toInt() == swimLevel) R.color.red else R.color.gray4))
                    button.label.setTextColor(presenter.getColorAttr(if (type.toInt() == swimLevel) R.color.red else R.color.gray4))
                    val view = button.img.parent as View
                    view.setBackgroundTintRes(if (type.toInt() == swimLevel) R.color.red else R.color.gray4)
                }
                skillList.element = swimLevel
            }

            4 -> {
                val resource = p1 as FutureEventsForClassDao
                val viewModel = holder as ClassDetailsViewModel
                // Forwards the response data with the client and group captured at construction;
                // either of these may be null.
                viewModel.emitResult(FutureEventsForClassReceived(resource.data, context as ClientsDao.Client?, extra as ClassEventDetailsDao.Group?))
            }

            5 -> {
                val scope = p1 as ClassEventDetailsDao
                val viewModel = context as ClassDetailsViewModel
                val eventDetails = scope.classEventDetails
                // Copies the class event into the EventDetails shape. Drop-in reservations are
                // converted with the view model's dropInSettings, and they stay null when the
                // source list is null.
                val eventDetailsDao = EventDetailsDao.EventDetails(
                    seatsleft = eventDetails.event.placesLeft,
                    eventId = eventDetails.event.id,
                    prepay = eventDetails.event.prepay,
                    dropInPrice = eventDetails.event.dropInPrice,
                    start = eventDetails.event.occuranceDate,
                    title = eventDetails.event.className,
                    dropinReservations =
                    eventDetails.dropinReservations?.map {
                        it.mapToCommonDropInRes(viewModel.dropInSettings)
                    }
                )

                // A non-null callback receives the details in place of the view model. Otherwise
                // they are emitted with the optional Int from extra. eventLoaded is set in both
                // cases.
                val callback = holder as ((EventDetailsDao.EventDetails) -> Unit)?

                if (callback != null) {
                    callback(eventDetailsDao)
                }
                else {
                    viewModel.emitResult(EventDetailsLoaded(eventDetailsDao, extra as Int?))
                }

                viewModel.eventLoaded = true
            }

            6 -> {
                val dao = p1 as ErrorResult
                val viewModel = context as ClassDetailsViewModel
                val arguments = extra as ArrayList<Any?>

                val errorCode = dao.apiError?.errorCode
                // Code 706 takes its own path. With a client, it emits SubscriptionRequired
                // carrying the client id and the original arguments. Without one, it shows the
                // subscription error and marks the view model failed. Any other or missing code
                // goes to onError.
                if (errorCode != null && errorCode == 706) {
                    val clientId = holder as ClientsDao.Client?
                    if (clientId != null) {
                        viewModel.emitResult(SubscriptionRequired(clientId.id, arguments))
                    }
                    else {
                        viewModel.emitResult(ShowError(TextSource(null, R.string.group_register_subscription_error, null)))
                        viewModel.setFailed(true)
                    }
                }
                else {
                    viewModel.onError(dao)
                }
            }

            else -> {
                val skill = p1 as AppointmentListItem
                val skills = holder as ArrayList<AppointmentListItem>
                val binding = context as FilterDialogBinding
                val fragment = extra as ThumbnailAndTextSelectorFragment
                // Clears every item before marking the tapped one, so only one item stays selected
                // when skill is in the list. The adapter then redraws all rows.
                skills.forEach { it.selected = false }
                skill.selected = true
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // Returns the chosen item under this key to the listener on the parent fragment
                // manager, then closes the dialog.
                fragment.getParentFragmentManager().setFragmentResult("THUMBNAIL_REQUEST_KEY", Bundle().apply {
                    putParcelable("THUMBNAIL_REQUEST_KEY", skill)
                })
                fragment.dismiss()
            }
        }
    }
}
