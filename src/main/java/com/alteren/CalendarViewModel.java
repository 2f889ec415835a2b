package com.alteren;

import androidx.lifecycle.MutableLiveData;

import com.alteren.network.ApiCalls;
import com.alteren.network.FlavorApiCalls;
import com.alteren.network.responsedaos.AppointmentDetailsDao;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.InstructorsDao;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The calendar tab: the days of the shown month with one selected, and the classes and
 * appointments of the selected day from the back end, filtered by the calendar filter (class type,
 * venues, classes, instructors) kept in the session view model.
 */
public final class CalendarViewModel extends ReactiveViewModel {
    public final MainViewModel session;
    /** First day of the month shown. */
    public DateTime currentDate;
    /** The days of the shown month (CalendarDayModel), one of them selected. */
    public final ArrayList<CalendarDayModel> days = new ArrayList<>();
    /** One-off messages for the screen: a class was cancelled. */
    public final Command<Object> command = new Command<>(0);
    /** The filter, for the header (type buttons and the filter indicator). */
    public final MutableStateFlow<CalendarFilterModel> state;
    /** What the list shows: a DayEventsState with the selected day's rows, or RefreshEvent. */
    public final MutableLiveData<Object> events = new MutableLiveData<>();
    public final MutableLiveData<Object> uiState = events;
    /** The loaded rows per day ("yyyy-MM-dd"), unfiltered. */
    public final HashMap<String, ArrayList<CalendarRowModel>> dayEvents = new HashMap<>();
    /** The newest load asked for each day ("yyyy-MM-dd"). */
    private final HashMap<String, Object> newestLoads = new HashMap<>();
    /** The instructors, for the trainer pictures of the rows. */
    public final MutableLiveData<ArrayList<InstructorsDao.Instructor>> attendees = new MutableLiveData<>();

    public CalendarViewModel(MainViewModel session) {
        this.session = session;
        CalendarFilterModel filter = session.filterState.getEvent().getValue();
        this.state = StateFlowKt.MutableStateFlow(filter != null ? filter : new CalendarFilterModel());
        DateTime today = new DateTime().withTimeAtStartOfDay();
        showMonth(today.withDayOfMonth(1), today);
        subscribe(flavorApi().getInstructors(), result -> {
            attendees.setValue(((InstructorsDao) result).getInstructors());
            // The rows loaded before the instructors came have no trainer pictures.
            refresh(false);
            return Unit.INSTANCE;
        }, null);
        publish();
        // A class saved, cancelled or deleted on another screen (the session's refreshEvent): the
        // days held here load again.
        androidx.lifecycle.Observer<Object> reload = value -> refresh(false);
        session.refreshEvent.getEvent().observeForever(reload);
        addCloseable(() -> session.refreshEvent.getEvent().removeObserver(reload));
    }

    private ApiCalls api() {
        return ((FcmTokenUploader) getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl);
    }

    private FlavorApiCalls flavorApi() {
        return ((ApiClient) getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl);
    }

    /** Shows the month starting at firstDay, with selected (a day of that month) selected. */
    private void showMonth(DateTime firstDay, DateTime selected) {
        currentDate = firstDay;
        days.clear();
        int length = firstDay.dayOfMonth().getMaximumValue();
        for (int day = 1; day <= length; day++) {
            CalendarDayModel model = new CalendarDayModel();
            model.date = firstDay.withDayOfMonth(day);
            model.selected = model.date.equals(selected);
            days.add(model);
        }
    }

    public void previousMonth() {
        changeMonth(currentDate.minusMonths(1));
    }

    public void nextMonth() {
        changeMonth(currentDate.plusMonths(1));
    }

    /** The current month selects today, any other month its first day. */
    private void changeMonth(DateTime firstDay) {
        DateTime today = new DateTime().withTimeAtStartOfDay();
        boolean currentMonth = firstDay.getYear() == today.getYear() && firstDay.getMonthOfYear() == today.getMonthOfYear();
        showMonth(firstDay, currentMonth ? today : firstDay);
        events.setValue(RefreshEvent.INSTANCE);
        publish();
    }

    /** The selected day of the strip; the first day when none is selected. */
    public CalendarDayModel selectedDate() {
        for (CalendarDayModel day : days) {
            if (day.selected) {
                return day;
            }
        }
        return days.isEmpty() ? null : days.get(0);
    }

    public CalendarDayModel selectedDay() {
        return selectedDate();
    }

    private static String key(DateTime date) {
        return date.toString("yyyy-MM-dd");
    }

    /**
     * The rows of the selected day that pass the filter; null while that day is not loaded yet,
     * and then its loading starts.
     */
    public ArrayList<CalendarRowModel> list() {
        CalendarDayModel day = selectedDate();
        if (day == null) {
            return null;
        }
        ArrayList<CalendarRowModel> rows = dayEvents.get(key(day.date));
        if (rows == null) {
            load(day.date);
            return null;
        }
        CalendarFilterModel filter = state.getValue();
        ArrayList<CalendarRowModel> shown = new ArrayList<>();
        for (CalendarRowModel row : rows) {
            if (matches(filter, row.classEvent)) {
                shown.add(row);
            }
        }
        return shown;
    }

    public ArrayList<CalendarRowModel> items() {
        return list();
    }

    /** Type 1 keeps appointments, 2 classes; each id list, when not empty, must hold the event's id. */
    private static boolean matches(CalendarFilterModel filter, ClassEventsDao.ClassEvent event) {
        if (filter.classTypeSelection == 1 && !event.isAppointment()) {
            return false;
        }
        if (filter.classTypeSelection == 2 && event.isAppointment()) {
            return false;
        }
        return contains(filter.venuesIds, event.getRoomId())
                && contains(filter.classesIds, event.getTrainningCourseId())
                && contains(filter.instructors, event.getInstructorId());
    }

    private static boolean contains(ArrayList ids, Integer id) {
        return ids == null || ids.isEmpty() || (id != null && ids.contains(id));
    }

    /** Loads the events of one day; UiUpdateLambda 2 turns them into rows and caches them. */
    private void load(DateTime date) {
        String start = date.withTimeAtStartOfDay().toString("yyyy-MM-dd'T'HH:mm:ss");
        String end = date.withTimeAtStartOfDay().plusDays(1).minusSeconds(1).toString("yyyy-MM-dd'T'HH:mm:ss");
        // Only the newest load of a day is shown: an older answer that comes later holds the day as it was.
        Object request = new Object();
        newestLoads.put(key(date), request);
        UiUpdateLambda show = new UiUpdateLambda(this, (Object) key(date), (Object) date, 2);
        subscribe(api().getClassesForDate(start, end), result -> {
            if (newestLoads.get(key(date)) == request) {
                show.invoke(result);
            }
            return Unit.INSTANCE;
        }, null);
    }

    /** Shows the selected day's rows when they are loaded. */
    public void publish() {
        ArrayList<CalendarRowModel> rows = list();
        if (rows != null) {
            events.setValue(new DayEventsState(rows));
        }
    }

    /** Selects a day of the strip and shows its rows. */
    public void selectDay(CalendarDayModel day) {
        for (CalendarDayModel item : days) {
            item.selected = item == day;
        }
        publish();
    }

    /** Takes the session's filter and loads the selected day again. */
    public void refresh(boolean keepCache) {
        CalendarFilterModel filter = session.filterState.getEvent().getValue();
        if (filter != null) {
            state.setValue(filter);
        }
        if (!keepCache) {
            dayEvents.clear();
        }
        publish();
    }

    /** Sets the filter (e.g. the all / appointments / classes buttons) for every screen. */
    public void updateFilter(CalendarFilterModel filter) {
        state.setValue(filter);
        session.filterState.emit(filter);
        publish();
    }

    /**
     * Cancelling an appointment sends its details back: this is the callback of the details
     * request, and it sends the cancel.
     */
    public Function1<Object, Unit> onAppointmentDetails(int appointmentId) {
        return result -> {
            AppointmentDetailsDao.AppointmentDetails details = ((AppointmentDetailsDao) result).getData();
            subscribe(api().cancelAppointment(appointmentId, details), refreshAfter(), null);
            return Unit.INSTANCE;
        };
    }

    private Function1<Object, Unit> refreshAfter() {
        return result -> {
            refresh(false);
            return Unit.INSTANCE;
        };
    }
}
