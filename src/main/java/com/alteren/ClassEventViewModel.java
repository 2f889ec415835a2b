/*
 * Backs the class event editor form: it builds a list of row models keyed by integer id, loads
 * training courses and instructors through the API, and updates rows as choices are made. getRows
 * withholds the list until both the course and the instructor lists are present. Rows are found by
 * id with findRow; updateOnlineFields adds or removes the online type and online capacity rows
 * (ids 8 and 9) for the selected course or loaded event, then moves the drop-in row (id 11) back
 * to the end. Each load routes its results to a ClassEventResultHandler and its errors to onError,
 * with a different handler number per load.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.joda.time.DateTime;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class ClassEventViewModel extends ReactiveViewModel implements FormRowsProvider {
    public DateRule state;
    /**
     * Filled by the load result handlers; instructorList and trainingCourseList must both be
     * non-null for getRows to return the rows.
     */
    public ArrayList instructorList;
    public ArrayList trainingCourseList;
    public ArrayList venueList;
    /**
     * The event being edited, or null when creating one; it decides whether the description is
     * filled from the course and how the date picker is flagged.
     */
    public ClassEventsDao.ClassEvent classEvent;
    /** Services a Hilt-built instance is given (CallbackHandler kind 4); unused by this model. */
    public AdminAppService schedulerProvider;
    public AdminAppService adminAppService;
    public MainThreadSchedulerProvider mainThreadSchedulerProvider;
    public BlurService blurService;
    public AppService appService;
    /** The class image chosen in the editor, as base64, sent with the create/edit request. */
    public String base64;
    public final MutableLiveData liveData;
    /**
     * The same object as liveData, held in a second field for observers.
     */
    public final MutableLiveData liveDataView;
    /**
     * Form rows in display order; findRow returns the first row with a given id, so each id should
     * appear at most once.
     */
    public final ArrayList rows;

    /** For the event being edited (CallbackHandler kind 4). */
    public ClassEventViewModel(ClassEventsDao.ClassEvent classEvent) {
        // this() builds the rows and sets the start time first, so classEvent is still null when
        // setStartTime runs and the date picker starts with its edit flag false even here.
        this();
        this.classEvent = classEvent;
    }

    public ClassEventViewModel() {
        super();
        this.liveData = new MutableLiveData();
        this.liveDataView = this.liveData;
        // Row ids that later code relies on: 1 class, 2 level, 3 instructor, 10 venue, 4 date, 5
        // description, 6 capacity, 7 visibility and 11 drop-in.
        ClassEditorRowModel classRow = new ClassEditorRowModel(1, new TextSource(null, R.string.Class, null), new TextSource(null, R.string.Select_class, null), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        ClassEditorRowModel levelRow = new ClassEditorRowModel(2, new TextSource(null, R.string.Class_level, null), new TextSource(null, R.string.Intermediate, null), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        levelRow.value = 1;
        ClassEditorRowModel instructorRow = new ClassEditorRowModel(3, new TextSource(null, R.string.Instructor, null), new TextSource(null, R.string.Select_Instructor, null), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        ClassEditorRowModel venueRow = new ClassEditorRowModel(10, new TextSource(null, R.string.Venue, null), new TextSource(null, R.string.Select_Venue, null), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        ClassEditorRowModel dateRow = new ClassEditorRowModel(4, new TextSource(null, R.string.Set_the_date, null), new TextSource(null, R.string.Select_a_date, null), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        TextSource dateNote = new TextSource(null, R.string.Advanced_date_inactive, null);
        dateNote.secondary = true;
        dateRow.extraSubtitle = dateNote;
        ClassEditorRowModel descriptionRow = new ClassEditorRowModel(5, new TextSource(null, R.string.Description, null), new TextSource(null, R.string.Add_a_description, null), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        ClassEditorRowModel capacityRow = new ClassEditorRowModel(6, new TextSource(null, R.string.Capacity, null), (TextSource) null, 3, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032);
        capacityRow.inputText = "1";
        TextSource visibilityTitle = new TextSource(null, R.string.Is_class_visible, null);
        TextSource visibleText = new TextSource(null, R.string.Visible, null);
        Integer visibleId = 1;
        // Two visibility options with ids 1 and 2; only the first has its boolean flag set.
        FormOption visibleOption = new FormOption(visibleId, (String) null, true, (String) null, visibleText, 40);
        TextSource notVisibleText = new TextSource(null, R.string.Not_visible, null);
        Integer notVisibleId = 2;
        ArrayList visibilityOptions = CollectionsKt.arrayListOf(new FormOption[]{visibleOption, new FormOption(notVisibleId, (String) null, false, (String) null, notVisibleText, 40)});
        ClassEditorRowModel visibilityRow = new ClassEditorRowModel(7, visibilityTitle, (TextSource) null, 4, false, visibilityOptions, (String) null, (DropInConfig) null, 2000);
        TextSource dropInTitle = new TextSource(null, R.string.Drop_in, null);
        // Drop-in starts with every switch off and an empty price.
        DropInConfig dropInConfig = new DropInConfig();
        dropInConfig.allowDropIn = false;
        dropInConfig.prepayRequired = false;
        dropInConfig.acceptRefund = false;
        dropInConfig.price = "";
        this.rows = CollectionsKt.arrayListOf(new ClassEditorRowModel[]{classRow, levelRow, instructorRow, venueRow, dateRow, descriptionRow, capacityRow, visibilityRow, new ClassEditorRowModel(11, dropInTitle, (TextSource) null, 0, false, (ArrayList) null, (String) null, dropInConfig, 1008)});
        // The default start is the next whole hour: at 14:37:20 plusHours gives 15:37:20 and
        // withMinuteOfHour(0) gives 15:00:20, since seconds are kept.
        this.setStartTime((new DateTime()).plusHours(1).withMinuteOfHour(0));
    }

    @Override
    public final ArrayList getRows() {
        // Callers get null until both the course and instructor lists have been loaded (venues
        // load only when their picker opens).
        if (this.instructorList != null && this.trainingCourseList != null) {
            return this.rows;
        }
        return null;
    }

    @Override
    public final void refresh(boolean force) {
        // Only the courses reload here; instructors are loaded through loadInstructors.
        this.loadTrainingCourses();
    }

    public final void loadInstructors(boolean force) {
        // force is passed on as the first subscribe flag; results go to handler 3 and errors to
        // onError.
        this.subscribeActual(force, true, ((ApiClient) this.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).getInstructors(), new ClassEventResultHandler(this, 3),
                new OnErrorReference(1, this, ClassEventViewModel.class, "onError",
                "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 7));
    }

    public final ClassEditorRowModel findRow(int id) {
        // Linear scan in list order; returns null when no row has the id, which callers check.
        for (ClassEditorRowModel row : (ArrayList<ClassEditorRowModel>) this.rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    public final void loadTrainingCourses() {
        // Courses always subscribe with the first flag true, and their results go to handler 0.
        FcmTokenUploader repository = (FcmTokenUploader) this.getRepository();
        String baseUrl = ApiEndpoint.defaultBaseUrl;
        this.subscribeActual(true, false, repository.retrofit.getApiCalls(baseUrl).getTrainingCourses(), new ClassEventResultHandler(this, 0),
                new OnErrorReference(1, this, ClassEventViewModel.class, "onError",
                "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 8));
    }

    public final void updateOnlineFields(ClassEventDetailsDao dao) {
        ClassEditorRowModel row = this.findRow(1);
        // The selected course is the value of the class row, id 1.
        TrainingCoursesDao.TrainingCourse course = (TrainingCoursesDao.TrainingCourse) (row != null ? row.value : null);
        // With neither a course nor details nothing changes; details without a selected course
        // fail the null check below.
        if (course == null && dao == null) {
            return;
        }
        Intrinsics.checkNotNull(course);
        ClassEventDetailsDao.ClassEventDetails details;
        ClassEventDetailsDao.Event detailsEvent;
        // Event details, when present, take priority over the course for online type, capacity and
        // whether the class is online.
        if (dao != null && (details = dao.getClassEventDetails()) != null) {
            detailsEvent = details.getEvent();
        } else {
            detailsEvent = null;
        }
        Number eventOnlineType;
        if (detailsEvent != null) {
            eventOnlineType = detailsEvent.getOnlineType();
        } else {
            eventOnlineType = null;
        }
        // For example, no event type and a course type of 1 gives 1, shown below as Video
        // conference; 0 shows Live Stream and any other value a dash.
        int onlineType = (eventOnlineType == null ? Integer.valueOf(course.getOnlineType()) : eventOnlineType).intValue();
        String onlineCapacity;
        Integer parsedCapacity;
        int onlineCapacityValue;
        // Capacity comes only from the event's text: "25" gives 25, while missing or non-numeric
        // text such as "abc" gives 0.
        if (detailsEvent != null && (onlineCapacity = detailsEvent.getOnlineCapacity()) != null
                && (parsedCapacity = StringsKt.toIntOrNull(onlineCapacity)) != null) {
            onlineCapacityValue = parsedCapacity;
        } else {
            onlineCapacityValue = 0;
        }

        boolean hasOnlineClass = detailsEvent != null ? detailsEvent.getHasOnlineClass() : course.getHasOnlineClass();
        if (hasOnlineClass) {
            // Rows 8 and 9 are appended only when absent, so repeated calls do not duplicate them.
            if (this.findRow(8) == null) {
                this.rows.add(new ClassEditorRowModel(8, new TextSource("Online type"), new TextSource(""), 1, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032));
            }

            if (this.findRow(9) == null) {
                this.rows.add(new ClassEditorRowModel(9, new TextSource("Online capacity"), (TextSource) null, 3, false, (ArrayList) null, (String) null, (DropInConfig) null, 2032));
            }

            row = this.findRow(8);
            if (row != null) {
                row.value = onlineType;
                if (onlineType != 0) {
                    if (onlineType != 1) {
                        row.subtitle = new TextSource("-");
                    } else {
                        row.subtitle = new TextSource("Video conference");
                    }
                } else {
                    row.subtitle = new TextSource("Live Stream");
                }
            }

            row = this.findRow(9);
            if (row != null) {
                String etText = "" + onlineCapacityValue;
                Intrinsics.checkNotNullParameter(etText, "etText");
                row.inputText = etText;
                row.inputText = String.valueOf(onlineCapacityValue);
            }
        } else {
            // When the class is not online both rows are removed; if one is absent, findRow gives
            // null and ArrayList.remove(null) removes nothing, since the list holds no null rows.
            row = this.findRow(8);
            TypeIntrinsics.asMutableCollection(this.rows).remove(row);
            row = this.findRow(9);
            TypeIntrinsics.asMutableCollection(this.rows).remove(row);
        }

        // keep the drop-in row at the end of the list
        ClassEditorRowModel dropInRow = null;
        for (ClassEditorRowModel candidate : (ArrayList<ClassEditorRowModel>) this.rows) {
            if (candidate.id == 11) {
                dropInRow = candidate;
                break;
            }
        }
        // Rows 8 and 9 are appended after the drop-in row, so it is taken out and added again
        // last.
        if (dropInRow != null) {
            this.rows.remove(dropInRow);
            this.rows.add(dropInRow);
        }

        // Only a new event takes the course description; an edited event keeps its own.
        if (this.classEvent == null) {
            row = this.findRow(5);
            if (row != null) {
                row.value = course.getDescription();
                row.subtitle = new TextSource(course.getDescription());
            }
        }
    }

    public final void setStartTime(DateTime time) {
        // A null time is ignored.
        if (time != null) {
            ClassEditorRowModel row = this.findRow(4);
            if (row != null) {
                CalendarSelection pickerDate = new CalendarSelection(time.toDate(), 62);
                pickerDate.hour = time.getHourOfDay();
                pickerDate.minute = time.getMinuteOfHour();
                // The picker's first flag is true only when an existing event is being edited.
                row.value = new PickerState(this.classEvent != null, pickerDate, true, null);
                // The subtitle is the day, month and year, a dash, then hour and minute.
                row.subtitle = new TextSource(DateTimeUtils.formatDayMonthYear(time) + " - " + DateTimeUtils.formatHourMinute(time));
            }
        }
    }
}
