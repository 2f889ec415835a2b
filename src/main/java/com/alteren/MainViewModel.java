package com.alteren;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

/**
 * View model of MainActivity, shared with its fragments: the events they send to the activity,
 * which MainActivity observes through MainClickObserver (kinds 0 to 6, in the order below).
 */
public final class MainViewModel extends ViewModel {
    /** The user signed in: the landing screen and the drawer header are shown. */
    public final Command<Object> loginEvent = new Command<>(0);
    /** The user is signed out: the session is cleared and the login screen shown. */
    public final Command<Object> logoutEvent = new Command<>(0);
    /** A ModelFragment to show. */
    public final Command<Object> navigationEvent = new Command<>(0);
    /** A message to show. */
    public final Command<CharSequence> messageEvent = new Command<>(0);
    /** An error message to show. */
    public final Command<CharSequence> errorEvent = new Command<>(0);
    /** Whether the loader covers the screen. */
    public final Command<Boolean> loadingEvent = new Command<>(0);
    /** What the screens list changed (e.g. a class was saved): they load it again. */
    public final Command<Object> refreshEvent = new Command<>(0);
    /** The calendar filter (class type, venues, classes, instructors); the calendar follows it. */
    public final Command<CalendarFilterModel> filterState = new Command<>(0);
    /** The calendar row that was tapped. */
    public final MutableLiveData<Object> selectedEvent = new MutableLiveData<>();
    /** The date saved in the appointment date picker. */
    public final Command<DateChangeEvent> dateChange = new Command<>(0);
    /** The class date picker's model after a save. */
    public final MutableLiveData<PickerState> pickerState = new MutableLiveData<>();
}
