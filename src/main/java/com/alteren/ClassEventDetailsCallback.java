/*
 * One Function1 carries several class-details result callbacks, and kind chooses which one runs.
 * Kind 0 handles fetched details: it emits them, builds numbered attendee rows from regular and
 * drop-in reservations, and moves waiting-list rows to the end. It then stores the list and
 * details on the view model, emits the list and clears the loading flag. The other kinds react to
 * errors or finished actions by emitting an error, posting a message, reloading details or running
 * the view model's handler.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.BaseDao;
import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.TypApiError;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClassEventDetailsCallback implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 8 have their own cases, and any other value runs the
     * default branch.
     */
    public final int kind;
    public final ClassDetailsViewModel viewModel;

    public ClassEventDetailsCallback(ClassDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ClassEventDetailsDao classEventDetailsDao = (ClassEventDetailsDao) obj;
                ClassDetailsViewModel classDetailsViewModel = this.viewModel;
                // Kotlin null checks: a null view model or result throws before any state changes.
                Intrinsics.checkNotNullParameter(classDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(classEventDetailsDao, "classEventDetailsDao");
                classEventDetailsDao.getClassEventDetails();
                classDetailsViewModel.emitResult(new DetailsFetched(classEventDetailsDao));
                // Reservations with status 2 are dropped before numbering, so positions count only
                // the rows kept.
                Iterable reservations = classEventDetailsDao.getClassEventDetails().getReservations();
                ArrayList activeReservations = new ArrayList();
                for (Object item : reservations) {
                    if (((ClassEventDetailsDao.Reservation) item).getStatus() != 2) {
                        activeReservations.add(item);
                    }
                }
                // Presized to the number of kept reservations.
                ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeReservations, 10));
                int index = 0;
                for (Object item : activeReservations) {
                    // Positions are 1-based: the first kept reservation gets 1.
                    int position = index + 1;
                    // Guards against the index wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ClassEventDetailsDao.Reservation reservation = (ClassEventDetailsDao.Reservation) item;
                    // The status text is derived from the attended flag, the waiting-list flag and
                    // the status together.
                    String strAttendanceStatus = ClassDetailsViewModel.attendanceStatus(reservation.getAttended(), reservation.isOnWaittingList(), reservation.getStatus());
                    String str = reservation.getFirstname() + " " + reservation.getLastname();
                    int id = reservation.getId();
                    Integer customerId = reservation.getCustomerId();
                    String remarks = null;
                    // Remarks stay null unless assistance is needed; then a missing remark becomes
                    // an empty string, whereas drop-ins may keep null.
                    if (reservation.getNeedAssistant()) {
                        remarks = reservation.getRemarks();
                        if (remarks == null) {
                            remarks = "";
                        }
                    }
                    // Each row keeps its raw reservation and the shared class details alongside
                    // the display fields.
                    rows.add(new ClassClientRow(str, strAttendanceStatus, id, customerId, false, remarks, position, reservation, classEventDetailsDao.getClassEventDetails()));
                    index = position;
                }
                // size counts only the regular rows, taken before drop-ins are appended, and it
                // offsets drop-in positions.
                int size = (classDetailsViewModel.attendees = new ArrayList(rows)).size();
                ArrayList attendees = classDetailsViewModel.attendees;
                // attendees was just assigned a new list, so this branch runs here.
                if (attendees != null) {
                    Iterable dropinReservations = classEventDetailsDao.getClassEventDetails().getDropinReservations();
                    ArrayList dropinRows;
                    if (dropinReservations != null) {
                        ArrayList activeDropins = new ArrayList();
                        for (Object item : dropinReservations) {
                            // Drop-ins with status 2 are skipped, the same as regular
                            // reservations.
                            if (((ClassEventDetailsDao.DropinReservation) item).getStatus() != 2) {
                                activeDropins.add(item);
                            }
                        }
                        ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeDropins, 10));
                        int dropinIndex = 0;
                        for (Object item : activeDropins) {
                            int next = dropinIndex + 1;
                            if (dropinIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ClassEventDetailsDao.DropinReservation dropinReservation = (ClassEventDetailsDao.DropinReservation) item;
                            // Drop-ins pass false as the waiting-list flag when their status text
                            // is built.
                            String strAttendanceStatus2 = ClassDetailsViewModel.attendanceStatus(dropinReservation.getAttended(), Boolean.FALSE, dropinReservation.getStatus());
                            String str2 = dropinReservation.getFirstname() + " " + dropinReservation.getLastname();
                            int id2 = dropinReservation.getId();
                            Integer customerId2 = dropinReservation.getCustomerId();
                            String remarks2 = dropinReservation.getNeedAssistant() ? dropinReservation.getRemarks() : null;
                            // Drop-in positions continue after the regular rows: with 3 regular
                            // rows, the first drop-in gets 0 + 3 + 1 = 4.
                            int position2 = dropinIndex + size + 1;
                            // Passes true in the place where regular rows pass false.
                            converted.add(new ClassClientRow(str2, strAttendanceStatus2, id2, customerId2, true, remarks2, position2, dropinReservation, classEventDetailsDao.getClassEventDetails()));
                            dropinIndex = next;
                        }
                        dropinRows = new ArrayList(converted);
                    } else {
                        // A missing drop-in list adds nothing.
                        dropinRows = new ArrayList();
                    }
                    attendees.addAll(dropinRows);
                }
                ArrayList allAttendees = classDetailsViewModel.attendees;
                Collection waitingList;
                if (allAttendees != null) {
                    ArrayList waiting = new ArrayList();
                    waitingList = waiting;
                    for (Object item : allAttendees) {
                        // Collects, in list order, the rows whose status text is exactly
                        // "waitinglist".
                        if (((ClassClientRow) item).status.equals("waitinglist")) {
                            waiting.add(item);
                        }
                    }
                } else {
                    waitingList = CollectionsKt.emptyList();
                }
                ArrayList arrayList5 = classDetailsViewModel.attendees;
                if (arrayList5 != null) {
                    // Removing and then appending moves waiting-list rows to the end, keeping
                    // their relative order; positions set earlier are not renumbered. For example,
                    // rows 1 waiting, 2 and 3 attending end up ordered 2, 3, 1.
                    arrayList5.removeAll(waitingList);
                }
                ArrayList arrayList6 = classDetailsViewModel.attendees;
                if (arrayList6 != null) {
                    arrayList6.addAll(waitingList);
                }
                // The details are stored before the attendee list is emitted, so listeners already
                // find them set.
                classDetailsViewModel.classDetails = classEventDetailsDao;
                ArrayList loadedAttendees = classDetailsViewModel.attendees;
                classDetailsViewModel.emitResult(new AttendeesLoaded(loadedAttendees));
                // Cleared only after both emissions.
                classDetailsViewModel.loading = false;
                return Unit.INSTANCE;
            }
            case 1:
                BaseDao baseDao = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel2 = this.viewModel;
                Intrinsics.checkNotNullParameter(classDetailsViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(baseDao, "classEventDetailsDao");
                // A load failure only emits LOAD_FAILED; no other state changes.
                classDetailsViewModel2.emitResult(DetailsError.LOAD_FAILED);
                return Unit.INSTANCE;
            case 2:
                BaseDao baseDao2 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel3 = this.viewModel;
                Intrinsics.checkNotNullParameter(classDetailsViewModel3, "this$0");
                Intrinsics.checkNotNullParameter(baseDao2, "it");
                // Kinds 2, 4 and 5 all ignore the result and reload details with false.
                classDetailsViewModel3.loadClassDetails(false);
                return Unit.INSTANCE;
            case 3:
                TypApiError failure = (TypApiError) obj;
                ReactiveViewModel reactiveViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(failure, "it");
                TextSource textSource = new TextSource(R.string.registration_to_x_events_failed);
                String message = failure.getMessage();
                Intrinsics.checkNotNullParameter(message, "string");
                // Appends the failure message to any existing appended text, starting from empty
                // when none is set.
                textSource.appendedText = (textSource.appendedText != null ? textSource.appendedText : "") + message;
                MessageEvent messageEvent = new MessageEvent(textSource, true);
                // Loading is cleared before the message is posted to the main thread.
                reactiveViewModel.setLoading(false);
                reactiveViewModel.postOnMainThread(messageEvent);
                return Unit.INSTANCE;
            case 4:
                BaseDao baseDao3 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel4 = this.viewModel;
                Intrinsics.checkNotNullParameter(classDetailsViewModel4, "this$0");
                Intrinsics.checkNotNullParameter(baseDao3, "it");
                classDetailsViewModel4.loadClassDetails(false);
                return Unit.INSTANCE;
            case 5:
                BaseDao baseDao4 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel5 = this.viewModel;
                Intrinsics.checkNotNullParameter(classDetailsViewModel5, "this$0");
                Intrinsics.checkNotNullParameter(baseDao4, "baseDao");
                classDetailsViewModel5.loadClassDetails(false);
                return Unit.INSTANCE;
            case 6:
                BaseDao baseDao5 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel6 = this.viewModel;
                Intrinsics.checkNotNullParameter(baseDao5, "it");
                // Kinds 6 and 7 ignore the result and only run the view model's handler.
                classDetailsViewModel6.handler.invoke();
                return Unit.INSTANCE;
            case 7:
                BaseDao baseDao6 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel7 = this.viewModel;
                Intrinsics.checkNotNullParameter(baseDao6, "it");
                classDetailsViewModel7.handler.invoke();
                return Unit.INSTANCE;
            case 8:
                BaseDao baseDao7 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel8 = this.viewModel;
                Intrinsics.checkNotNullParameter(classDetailsViewModel8, "this$0");
                Intrinsics.checkNotNullParameter(baseDao7, "dao");
                // Only this kind reloads details with true.
                classDetailsViewModel8.loadClassDetails(true);
                return Unit.INSTANCE;
            default:
                BaseDao baseDao8 = (BaseDao) obj;
                ClassDetailsViewModel classDetailsViewModel9 = this.viewModel;
                Intrinsics.checkNotNullParameter(classDetailsViewModel9, "this$0");
                Intrinsics.checkNotNullParameter(baseDao8, "classEventDetailsDao");
                // Every kind outside 0 to 8 emits ACTION_FAILED.
                classDetailsViewModel9.emitResult(DetailsError.ACTION_FAILED);
                return Unit.INSTANCE;
        }
    }
}
