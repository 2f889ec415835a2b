package com.alteren;

import androidx.lifecycle.MutableLiveData;

import com.alteren.network.ApiCalls;
import com.alteren.network.responsedaos.AppointmentDetailsDao;

import kotlin.Unit;

/**
 * One appointment from the back end: its details, a new presence status for it, or its
 * cancellation.
 */
public final class AppointmentViewModel extends ReactiveViewModel {
    public final MutableLiveData<AppointmentDetailsDao.AppointmentDetails> appointmentDetails = new MutableLiveData<>();
    /** The appointment was cancelled. */
    public final Command<Object> cancelled = new Command<>(0);

    private ApiCalls api() {
        return ((FcmTokenUploader) getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl);
    }

    public void load(int appointmentId) {
        subscribe(api().getAppointmentDetails(appointmentId), result -> {
            appointmentDetails.setValue(((AppointmentDetailsDao) result).getData());
            return Unit.INSTANCE;
        }, null);
    }

    /** status: "enrolled", "absence" or "present"; the details are loaded again after. */
    public void setPresence(String status) {
        AppointmentDetailsDao.AppointmentDetails details = appointmentDetails.getValue();
        if (details == null) {
            return;
        }
        int appointmentId = details.getId();
        subscribe(api().setAppointmentPresenceStatus(appointmentId, new AttendedStatusRequest(status)), result -> {
            load(appointmentId);
            return Unit.INSTANCE;
        }, null);
    }

    /** The back end takes the appointment's details with the cancellation. */
    public void cancel() {
        AppointmentDetailsDao.AppointmentDetails details = appointmentDetails.getValue();
        if (details == null) {
            return;
        }
        subscribe(api().cancelAppointment(details.getId(), details), result -> {
            cancelled.emit(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, null);
    }
}
