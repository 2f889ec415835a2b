/*
 * Handles successful responses for a class-event view model, one response type per mode value.
 * Loading the editor runs as a chain: stored training courses start an instructor load, and stored
 * instructors either request details of the event being edited, with a mode 4 handler as the
 * success callback, or, when no event is set, announce that the editor is loaded. Mode 4 copies
 * the event and its details into editor rows and then announces the load. Most announcements set
 * the live data to a marker and at once back to null, so only observers active at that moment see
 * the marker.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.CreateClassResponseDao;
import com.alteren.network.responsedaos.InstructorsDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;
import com.alteren.network.responsedaos.VenuesDao;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClassEventResultHandler implements Function1 {
    public final int mode; // 0=handleTrainingCourses, 1=handleCreateClass, 2=handleVenues, 3=handleInstructors, 4=handleClassDetails
    public final ClassEventViewModel owner;

    /**
     * Any mode above 3 falls to the default branch, which treats the value as class-event details.
     */
    public ClassEventResultHandler(final ClassEventViewModel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(final Object value) {
        // Each branch casts the value to its own response type, so a handler must be paired with a
        // request of the matching type or the cast throws.
        switch (mode) {
            case 0: {
                ClassEventViewModel e = owner;
                TrainingCoursesDao dao = (TrainingCoursesDao)value;
                Intrinsics.checkNotNullParameter(e, "this$0");
                Intrinsics.checkNotNullParameter(dao, "dao");
                e.trainingCourseList = dao.getTrainingCourses();
                // Instructors load only after the courses are stored, so the course list is
                // already in place when mode 4 searches it.
                e.loadInstructors(false);
                return Unit.INSTANCE;
            }
            case 1: {
                ClassEventViewModel e = owner;
                CreateClassResponseDao it = (CreateClassResponseDao)value;
                Intrinsics.checkNotNullParameter(e, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Unlike the other branches, this marker is not reset to null, so it stays the
                // current value for later observers.
                e.liveData.setValue(ClassCreateSuccess.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ClassEventViewModel e = owner;
                VenuesDao dao = (VenuesDao)value;
                Intrinsics.checkNotNullParameter(dao, "dao");
                e.venueList = dao.getVenues();
                MutableLiveData liveData = e.liveData;
                liveData.setValue(VenuesLoaded.INSTANCE);
                // Resetting to null means observers that subscribe later receive null instead of
                // the marker.
                liveData.setValue(null);
                return Unit.INSTANCE;
            }
            case 3: {
                ClassEventViewModel e = owner;
                InstructorsDao dao = (InstructorsDao)value;
                Intrinsics.checkNotNullParameter(e, "this$0");
                Intrinsics.checkNotNullParameter(dao, "dao");
                e.instructorList = dao.getInstructors();
                ClassEventsDao.ClassEvent event = e.classEvent;
                Unit result;
                // The result is null only when no event is being edited; the editor is then
                // announced as loaded here, because no details request follows.
                if (event == null) {
                    result = null;
                } else {
                    Unit each = null;
                    // An event without an id shows an error message instead, and no editor-loaded
                    // marker is sent in that case.
                    if (event.getId() != null) {
                        Object repository = e.getFlavorRepository();
                        final int classEventId = event.getId();
                        // On success the details response goes to a mode 4 handler, which sends
                        // the editor-loaded marker; errors go to the view model's onError.
                        e.subscribeActual(
                                true,
                                true,
                                ((ApiClient) repository).getService(ApiEndpoint.defaultBaseUrl).getClassDetails(classEventId),
                                new ClassEventResultHandler(e, 4),
                                new OnErrorReference(1, e, ClassEventViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0));
                        each = Unit.INSTANCE;
                    }
                    if (each == null) {
                        e.showResourceMessage(R.string.Unexpected_error);
                    }
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    MutableLiveData liveData = e.liveData;
                    liveData.setValue(ClassEditorLoaded.INSTANCE);
                    liveData.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                ClassEventViewModel e = owner;
                ClassEventDetailsDao classEventDetailsDao = (ClassEventDetailsDao)value;
                Intrinsics.checkNotNullParameter(e, "this$0");
                Intrinsics.checkNotNullParameter(classEventDetailsDao, "classEventDetailsDao");
                final ClassEventsDao.ClassEvent classEvent = e.classEvent;
                // With no event set, all row filling is skipped and only the loaded marker is
                // sent.
                if (classEvent != null) {
                    ClassEditorRowModel trainingCourseRow = e.findRow(1);
                    if (trainingCourseRow != null) {
                        // The course row is disabled for an existing event whether or not a
                        // matching course is found below.
                        trainingCourseRow.enabled = false;
                    }
                    Iterable trainingCourses = e.trainingCourseList;
                    if (trainingCourses != null) {
                        Iterator i = trainingCourses.iterator();
                        Object match;
                        // Linear scan for the first course whose id equals the event's course id;
                        // a null course id matches nothing, leaving match null.
                        while (true) {
                            if (!i.hasNext()) {
                                match = null;
                                break;
                            }
                            match = i.next();
                            int id = ((TrainingCoursesDao.TrainingCourse) match).getId();
                            Integer trainningCourseId = classEvent.getTrainningCourseId();
                            if (trainningCourseId != null && id == trainningCourseId.intValue()) {
                                break;
                            }
                        }
                        TrainingCoursesDao.TrainingCourse trainingCourse = (TrainingCoursesDao.TrainingCourse) match;
                        // With no match, the row keeps its previous value and subtitle.
                        if (trainingCourse != null && (trainingCourseRow = e.findRow(1)) != null) {
                            trainingCourseRow.value = trainingCourse;
                            trainingCourseRow.subtitle = new TextSource(trainingCourse.getName());
                        }
                    }
                    ClassEditorRowModel levelRow = e.findRow(2);
                    if (levelRow != null) {
                        // The raw level is stored as the value even when it is null or out of
                        // range; only the subtitle falls back.
                        levelRow.value = classEvent.getClassLevel();
                        Integer classLevel = classEvent.getClassLevel();
                        int levelTextId;
                        // Levels 0 to 4 map to named texts; e.g. 2 gives Advanced, while null or 7
                        // shows the unexpected-error text.
                        if (classLevel != null && classLevel.intValue() == 0) {
                            levelTextId = R.string.Beginner;
                        } else if (classLevel != null && classLevel.intValue() == 1) {
                            levelTextId = R.string.Intermediate;
                        } else if (classLevel != null && classLevel.intValue() == 2) {
                            levelTextId = R.string.Advanced;
                        } else if (classLevel != null && classLevel.intValue() == 3) {
                            levelTextId = R.string.Mixed_ability;
                        } else if (classLevel != null && classLevel.intValue() == 4) {
                            levelTextId = R.string.Gentle;
                        } else {
                            levelTextId = R.string.Unexpected_error;
                        }
                        levelRow.subtitle = new TextSource(null, levelTextId, null);
                    }
                    ClassEditorRowModel roomRow = e.findRow(10);
                    if (roomRow != null) {
                        // The room id comes from the listed event, but the room name comes from
                        // the details response.
                        roomRow.value = classEvent.getRoomId();
                        roomRow.subtitle = new TextSource(classEventDetailsDao.getClassEventDetails().getEvent().getTrainningRoomName());
                    }
                    // The trailing Z is quoted in the pattern, so it is matched as a literal
                    // character, not read as a zone.
                    e.setStartTime(DateTimeUtils.parseWithPattern(classEvent.getOccuranceDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                    ClassEditorRowModel instructorRow = e.findRow(3);
                    if (instructorRow != null) {
                        Iterable instructorList = e.instructorList;
                        if (instructorList != null) {
                            Iterator i = instructorList.iterator();
                            Object match;
                            // Same first-match scan as for courses, keyed on the event's
                            // instructor id; no match leaves the row unchanged.
                            while (true) {
                                if (!i.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = i.next();
                                int id = ((InstructorsDao.Instructor) match).getId();
                                Integer instructorId = classEvent.getInstructorId();
                                if (instructorId != null && id == instructorId.intValue()) {
                                    break;
                                }
                            }
                            InstructorsDao.Instructor selectedInstructor = (InstructorsDao.Instructor) match;
                            if (selectedInstructor != null) {
                                instructorRow.value = selectedInstructor;
                                // The subtitle joins first and last name with a single space.
                                instructorRow.subtitle = new TextSource(selectedInstructor.getFirstname() + " " + selectedInstructor.getLastname());
                            }
                        }
                    }
                    ClassEditorRowModel descriptionRow = e.findRow(5);
                    if (descriptionRow != null) {
                        descriptionRow.value = classEventDetailsDao.getClassEventDetails().getEvent().getDescription();
                        descriptionRow.subtitle = new TextSource(classEventDetailsDao.getClassEventDetails().getEvent().getDescription());
                    }
                    ClassEditorRowModel capacityRow = e.findRow(6);
                    if (capacityRow != null) {
                        capacityRow.value = classEventDetailsDao.getClassEventDetails().getEvent().getCapacity();
                        // Capacity is stored both as the row value and as text for the input
                        // field.
                        capacityRow.inputText = String.valueOf(classEventDetailsDao.getClassEventDetails().getEvent().getCapacity());
                    }
                    // The view model fills the online-class fields from the same details response.
                    e.updateOnlineFields(classEventDetailsDao);
                }
                // Sent whether or not an event was set, then cleared back to null.
                MutableLiveData liveData = e.liveData;
                liveData.setValue(ClassEditorLoaded.INSTANCE);
                liveData.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
