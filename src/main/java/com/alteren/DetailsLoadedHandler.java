/*
 * Takes the list of bookable classes once it has loaded and copies an existing appointment into
 * the booking view model's selectedClass, selectedDate and customerNote, so the form opens already
 * filled in. Each of the three values is set only when the appointment has it, and anything
 * already in the form stays otherwise.
 */
package com.alteren;

import com.alteren.network.responsedaos.AppointmentDetailsDao;
import com.alteren.network.responsedaos.AppointmentEnabledClass;

import java.util.List;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the booking form from an existing appointment once the classes are loaded (kind 0): its
 * class, its date and its note.
 */
public final class DetailsLoadedHandler implements Function1 {
    public final AppointmentBookingViewModel viewModel;
    public final AppointmentDetailsDao.AppointmentDetails details;
    public final int kind;

    public DetailsLoadedHandler(AppointmentBookingViewModel viewModel, AppointmentDetailsDao.AppointmentDetails details, int kind) {
        this.viewModel = viewModel;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object classes) {
        Integer courseId = details.getTrainningCourseId();
        // Every class whose id equals the course id is set in turn, so with duplicate ids the last
        // match wins. A null course id or no match leaves selectedClass as it was. The unchecked
        // cast fails if the argument is not a list.
        for (AppointmentEnabledClass enabledClass : (List<AppointmentEnabledClass>) classes) {
            if (courseId != null && courseId.equals(enabledClass.getId())) {
                viewModel.selectedClass.setValue(enabledClass);
            }
        }
        // The scheduled time must be in UTC ISO form with milliseconds and a literal Z. When the
        // parse gives null, selectedDate keeps its value.
        DateTime scheduledAt = DateTimeUtils.parseWithPattern(details.getScheduledAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (scheduledAt != null) {
            viewModel.selectedDate.setValue(scheduledAt);
        }
        // A null note does not clear a note already in the form.
        if (details.getNote() != null) {
            viewModel.customerNote.setValue(details.getNote());
        }
        return Unit.INSTANCE;
    }
}
