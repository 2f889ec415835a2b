/*
 * Handles one of three network responses for an appointment-booking view model, chosen by kind:
 * day availability (0), enabled courses (1), or instructors (any other value). Each branch stores
 * its result on a field of the owner. It then hands the result to the optional onResult callback
 * or, when that is null, emits an event on the owner. The instructor branch reads the owner's
 * selectedClass, so that value must be set before the response arrives, or no instructor is kept.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.AppointmentDayAvailabilityResponseDao;
import com.alteren.network.responsedaos.AppointmentEnabledClass;
import com.alteren.network.responsedaos.AppointmentEnabledCoursesResponseDao;
import com.alteren.network.responsedaos.AppointmentInstructorResponseDao;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.base.AbstractDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentResponseHandler implements Function1 {
    /**
     * Selects the branch in invoke. Every value other than 0 and 1 falls to the instructor branch.
     */
    public final int kind;
    public final AppointmentBookingViewModel owner;
    /**
     * May be null. When it is null, results reach the owner as emitted events or an error instead.
     */
    public final Function1 onResult;

    public AppointmentResponseHandler(AppointmentBookingViewModel p1, Function1 p2, int p3) {
        this.kind = p3;
        this.owner = p1;
        this.onResult = p2;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The casts and the not-null checks fail fast if the response has the wrong type
                // or is missing.
                AppointmentDayAvailabilityResponseDao dao = (AppointmentDayAvailabilityResponseDao) obj;
                AppointmentBookingViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(dao, "it");
                Iterable slots = dao.getSlots();
                // Keeps only slots whose available flag is true, so unavailable slots never become
                // options.
                ArrayList available = new ArrayList();
                for (Object item : slots) {
                    if (((AppointmentDayAvailabilityResponseDao.AppointmentDaySlot) item).getAvailable()) {
                        available.add(item);
                    }
                }
                ArrayList options = new ArrayList(available.size());
                Iterator iterator = available.iterator();
                while (iterator.hasNext()) {
                    AppointmentDayAvailabilityResponseDao.AppointmentDaySlot slot = (AppointmentDayAvailabilityResponseDao.AppointmentDaySlot) iterator.next();
                    // Both ends are parsed with a millisecond UTC-style pattern and shown as
                    // HH:mm. If parsing gives null, that end appears as the text null. For
                    // example, 09:00 to 10:30 gives "09:00 - 10:30", and a failed start gives
                    // "null - 10:30".
                    AbstractDateTime from = DateTimeUtils.parseWithPattern(slot.getFromDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    AbstractDateTime to = DateTimeUtils.parseWithPattern(slot.getToDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    FormOption option = new FormOption(new StringBuilder()
                            .append(from != null ? from.toString("HH:mm") : null)
                            .append(" - ")
                            .append(to != null ? to.toString("HH:mm") : null)
                            .toString(), false);
                    // The raw slot is kept as the payload, so a chosen option can be traced back
                    // to its slot.
                    option.payload = slot;
                    options.add(option);
                }
                // The owner's slots field and the callback argument are the same list object.
                ArrayList slotOptions = new ArrayList(options);
                viewModel.slots = slotOptions;
                Unit unit = Unit.INSTANCE;
                Function1 function1 = this.onResult;
                // When a callback is present, an empty list is passed to it too. The no-slots
                // error appears only on the event path.
                if (function1 != null) {
                    function1.invoke(slotOptions);
                } else if (!slotOptions.isEmpty()) {
                    viewModel.emitEvent(new TimeSlotsLoaded(slotOptions));
                } else {
                    viewModel.showError(new TextSource(null, R.string.No_available_slots, null));
                }
                return unit;
            }
            case 1: {
                AppointmentEnabledCoursesResponseDao dao = (AppointmentEnabledCoursesResponseDao) obj;
                AppointmentBookingViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(dao, "it");
                ArrayList<AppointmentEnabledClass> data = dao.getData();
                // The value is stored even when null, which clears any earlier list. A null list
                // triggers neither the callback nor an event.
                viewModel.enabledClasses = data;
                Unit unit = Unit.INSTANCE;
                if (data != null) {
                    Function1 function1 = this.onResult;
                    if (function1 != null) {
                        function1.invoke(data);
                    } else {
                        viewModel.emitEvent(new AppointmentVmState(data));
                    }
                }
                return unit;
            }
            default: {
                AppointmentInstructorResponseDao dao = (AppointmentInstructorResponseDao) obj;
                AppointmentBookingViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(dao, "it");
                Iterable data = dao.getData();
                ArrayList matching = new ArrayList();
                for (Object item : data) {
                    AppointmentInstructorResponseDao.AppointmentInstructor instructor = (AppointmentInstructorResponseDao.AppointmentInstructor) item;
                    // selectedClass is read once per instructor. If it holds no value, or its id
                    // is null, nothing matches and the list ends up empty. For example, with
                    // selected id 7, only instructors whose trainning course id is 7 are kept.
                    AppointmentEnabledClass selectedCourse = (AppointmentEnabledClass) viewModel.selectedClass.getValue();
                    if (selectedCourse != null) {
                        int trainningCourseId = instructor.getTrainningCourseId();
                        Integer id = selectedCourse.getId();
                        if (id == null || trainningCourseId != id.intValue()) {
                            continue;
                        }
                        matching.add(item);
                    }
                }
                viewModel.instructors = matching;
                Unit unit = Unit.INSTANCE;
                Function1 function1 = this.onResult;
                if (function1 != null) {
                    // Unlike the slot branch, an empty instructor list is still delivered as a
                    // success.
                    function1.invoke(matching);
                } else {
                    viewModel.emitEvent(new InstructorsSuccess(matching));
                }
                return unit;
            }
        }
    }
}
