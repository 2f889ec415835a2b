/*
 * Holds the selections of an appointment booking form and turns them into network calls and a
 * booking request. The selections are class, instructor, date, day slot, client, note and amount.
 * The constructor starts InitialLoadAction and builds uiState by combining the instructor's price
 * flow with the amount through ClassSelectionTransform. loadEnabledClasses and
 * loadAvailabilitySlots call the repository's Retrofit API and hand responses to
 * AppointmentResponseHandler. Slot loading needs a class, a date and an instructor to be chosen
 * first. buildBookingRequest validates every selection and returns null after showing an error for
 * the first missing one.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.AppointmentDayAvailabilityResponseDao;
import com.alteren.network.responsedaos.AppointmentDetailsDao;
import com.alteren.network.responsedaos.AppointmentEnabledClass;
import com.alteren.network.responsedaos.AppointmentInstructorResponseDao;
import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.joda.time.DateTime;

public final class AppointmentBookingViewModel extends ReactiveViewModel {

    /**
     * customerNote starts as an empty string and amount as 0f; the other LiveData selections start
     * with no value (null) until the screen sets them.
     */
    public final MutableLiveData customerNote;
    public final MutableLiveData amount;
    public final MutableLiveData pendingAction;
    public final MutableLiveData selectedDaySlot;
    public final MutableLiveData selectedClass;
    public final MutableLiveData selectedInstructor;
    public final MutableLiveData selectedDate;
    public final StateFlow uiState;
    /**
     * The client is held in a StateFlow rather than LiveData, and it starts as null.
     */
    public final MutableStateFlow selectedClient;
    public ArrayList slots;
    public ArrayList enabledClasses;
    public ArrayList instructors;
    public AppointmentDetailsDao.AppointmentDetails selectedDetails;

    public AppointmentBookingViewModel() {
        customerNote = new MutableLiveData("");
        amount = new MutableLiveData(0f);
        pendingAction = new MutableLiveData();
        selectedDaySlot = new MutableLiveData();
        selectedClass = new MutableLiveData();
        selectedInstructor = new MutableLiveData();
        selectedDate = new MutableLiveData();
        selectedClient = StateFlowKt.MutableStateFlow(null);
        // Launched in viewModelScope, so the initial load is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadAction(this, null));
        Flow instructorCommand = new InstructorPriceFlow(FlowLiveDataConversions.asFlow(selectedInstructor));
        CombinedFlow combinedFlow = new CombinedFlow(
                instructorCommand,
                FlowLiveDataConversions.asFlow(amount),
                new ClassSelectionTransform(this, null)
        );
        // WhileSubscribed(0, Long.MAX_VALUE) stops the combined upstream as soon as the last
        // collector leaves but keeps the last value cached; ActionEvent(0f, 0f, 0f) is shown until
        // the first combined value arrives.
        uiState = FlowKt.stateIn(
                combinedFlow,
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                new ActionEvent(0f, 0f, 0f)
        );
    }

    /**
     * Keeps the time of day of baseDate and replaces its year, month and day with targetDate's.
     * Joda clamps a day that does not fit the intermediate year or month, and the final day comes
     * from a real date, so the result is always valid.
     */
    public static String withDateOf(String baseDate, DateTime targetDate) {
        String formatted = DateTime.parse(baseDate)
                .withYear(targetDate.getYear())
                .withMonthOfYear(targetDate.getMonthOfYear())
                .withDayOfMonth(targetDate.getDayOfMonth())
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Throws NullPointerException if the formatter ever returned null.
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        return formatted;
    }

    public final void loadEnabledClasses(Function1 onSuccess) {
        // The repository is cast to FcmTokenUploader and its Retrofit client is bound to the
        // default base URL; the handler gets mode 1 here and mode 0 for slot loads.
        FcmTokenUploader repository = (FcmTokenUploader)this.getRepository();
        String baseUrl = ApiEndpoint.defaultBaseUrl;
        this.subscribe(repository.retrofit.getApiCalls(baseUrl).getAppointmentEnabledClasses(),
                new AppointmentResponseHandler(this, onSuccess, 1), null);
    }

    public final void loadAvailabilitySlots(Function1 onSuccess) {
        // Checks run in the order class, date, instructor; the first one missing shows its message
        // and returns without a request, so onSuccess is never called.
        AppointmentEnabledClass classValue = (AppointmentEnabledClass)selectedClass.getValue();
        Integer classIdValue = classValue != null ? classValue.getId() : null;
        if (classIdValue == null) {
            showError(new TextSource(null, R.string.Select_a_class, null));
            return;
        }

        int classId = classIdValue.intValue();

        DateTime dateValue = (DateTime)selectedDate.getValue();
        if (dateValue == null) {
            showError(new TextSource(null, R.string.Select_a_date, null));
            return;
        }

        // The date is sent in UTC-style ISO form with a literal 'Z' suffix, the same pattern
        // withDateOf produces.
        String formattedDate = DateTimeUtils.formatWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dateValue);

        AppointmentInstructorResponseDao.AppointmentInstructor instructorValue =
                (AppointmentInstructorResponseDao.AppointmentInstructor) selectedInstructor.getValue();

        if (instructorValue == null) {
            showError(new TextSource(null, R.string.Select_an_instructor, null));
            return;
        }

        int instructorId = instructorValue.getInstructorId();

        Intrinsics.checkNotNull(formattedDate);

        AppointmentAvailabilityRequest request = new AppointmentAvailabilityRequest(classId, instructorId, formattedDate);

        FcmTokenUploader repository = (FcmTokenUploader)this.getRepository();
        String baseUrl = ApiEndpoint.defaultBaseUrl;
        this.subscribe(repository.retrofit.getApiCalls(baseUrl).getAppointmentAvailabilitySlots(request),
                new AppointmentResponseHandler(this, onSuccess, 0), null);
    }

    /**
     * All values are read first, and then validated in the order date, class, slot, instructor,
     * client. A missing day slot shows the same "select a date" message as a missing date.
     */
    public final AppointmentRequest buildBookingRequest() {
        final AppointmentEnabledClass classValue = (AppointmentEnabledClass) this.selectedClass.getValue();
        final Integer classId = classValue != null ? classValue.getId() : null;

        final AppointmentInstructorResponseDao.AppointmentInstructor instructorValue =
                (AppointmentInstructorResponseDao.AppointmentInstructor) this.selectedInstructor.getValue();
        final Integer instructorId = instructorValue != null ? instructorValue.getInstructorId() : null;

        final ClientsDao.Client clientValue = (ClientsDao.Client) this.selectedClient.getValue();
        final Integer clientId = clientValue != null ? clientValue.getUserId() : null;

        final AppointmentDayAvailabilityResponseDao.AppointmentDaySlot slotValue =
                (AppointmentDayAvailabilityResponseDao.AppointmentDaySlot) this.selectedDaySlot.getValue();

        String fromDate = null;
        if (slotValue != null) {
            fromDate = slotValue.getFromDate();
        }

        DateTime dateValue = (DateTime) this.selectedDate.getValue();

        if (dateValue == null) {
            showError(new TextSource(null, R.string.Select_a_date, null));
            return null;
        }

        if (classId == null) {
            showError(new TextSource(null, R.string.Select_a_class, null));
            return null;
        }

        if (fromDate == null) {
            showError(new TextSource(null, R.string.Select_a_date, null));
            return null;
        }

        if (instructorId == null) {
            showError(new TextSource(null, R.string.Select_an_instructor, null));
            return null;
        }

        if (clientId == null) {
            showError(new TextSource(null, R.string.Select_a_customer, null));
            return null;
        }

        // The slot supplies the time of day and the chosen date supplies the calendar day; the
        // note is passed as stored and may be an empty string.
        String scheduledAt = withDateOf(fromDate, dateValue);
        String note = (String) this.customerNote.getValue();

        return new AppointmentRequest(classId, scheduledAt, instructorId, clientId, note);
    }

    /**
     * Setting and then clearing the value delivers the state to observers active at that moment
     * while leaving nothing stale for later observers. setValue must run on the main thread.
     */
    public final void emitEvent(AppointmentState state) {
        this.pendingAction.setValue(state);
        this.pendingAction.setValue(null);
    }
}
