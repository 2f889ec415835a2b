/*
 * Holds the data for one class's details screen and makes its API calls. loadClassDetails fetches
 * the class for classId, registerAttendee enrolls a client or a group, and loadReviews fills
 * reviews. emitResult publishes one-shot ClassDetailsResult values through resultLiveData. classId
 * must be set before a details load. attendees must be set before buildRegisterRequest, which
 * otherwise sends an empty attendee list.
 */
package com.alteren;

import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.network.responsedaos.RegisterClientOrGroupToClassDao;

import androidx.lifecycle.MutableLiveData;

import com.alteren.network.responsedaos.ClassReviewsResponseDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The view model for the Class Details/Attendees screen.
 */
public final class ClassDetailsViewModel extends ReactiveViewModel implements ListDataSource {

    public final MutableLiveData<ClassDetailsResult> resultLiveData = new MutableLiveData<>();
    /**
     * A second name for the same LiveData object, so observers of either one see the same values.
     */
    public final MutableLiveData<ClassDetailsResult> resultsLiveData = resultLiveData;
    /** The signed-in user and all clients, as the attendees tab hands them to attendGroup. */
    public final MutableLiveData<Object> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> allClientsLiveData = new MutableLiveData<>();
    /** The reviews of the class, for the reviews tab. */
    public final MutableLiveData<List<ClassReviewsResponseDao.ClassReview>> reviews = new MutableLiveData<>();
    /**
     * A raw list of ClassClientRow items, as read by buildRegisterRequest. It stays null until
     * assigned, and getAttendees returns it as it is.
     */
    public ArrayList attendees;
    /** True until the first attendee list is emitted, so the attendees tab starts the first load. */
    public boolean loading = true;
    public int classId;
    public ClassEventDetailsDao classDetails;
    /** The studio's drop-in settings the drop-in reservations are mapped with (UiUpdateLambda kind 5). */
    public Object dropInSettings;
    /** Set once the event's drop-in details were loaded (UiUpdateLambda kind 5). */
    public boolean eventLoaded;
    /** Set when registering an attendee failed for good (UiUpdateLambda kind 6). */
    public boolean failed;

    public final void setFailed(boolean failed) {
        this.failed = failed;
    }
    public final UnitFunction handler = new UnitFunction(17);

    /**
     * Builds the request from the current attendees, the stored user id and the current UTC time.
     * str is passed as both the first and the last constructor argument.
     */
    public final CampaignRequest buildRegisterRequest(String str, String str2) {
        ArrayList arrayList;

        ArrayList arrayList2 = this.attendees;
        if (arrayList2 != null) {
            // The new list is pre-sized to the attendee count; collectionSizeOrDefault uses 10
            // only when given something that is not a collection.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ClassClientRow classClientRow = (ClassClientRow) it.next();
                Integer clientId = classClientRow.clientId;
                // A row without a client id becomes id 0 instead of being skipped, so the list
                // keeps one entry per attendee.
                AttendeeId attendeeId = new AttendeeId(clientId != null ? clientId.intValue() : 0);
                arrayList.add(attendeeId);
            }
            arrayList = ViewExtensionsKt.copyList(arrayList);
        } else {
            arrayList = new ArrayList();
        }

        // The user id is 0 when USER_ID was never stored.
        int userId = PreferenceUtils.getAppPreferences().getInt("USER_ID", 0);
        // The pattern gives millisecond precision and a literal Z, which is correct because the
        // DateTime is built in UTC.
        String dateTime = new DateTime(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Intrinsics.checkNotNullExpressionValue(dateTime, "toString(...)");
        return new CampaignRequest(str, arrayList, userId, dateTime, str2, str);
    }

    /**
     * Sets the result and then null straight away. Active observers get the result once, and an
     * observer that attaches later finds null instead of a replay. setValue has to be called on
     * the main thread.
     */
    public final void emitResult(ClassDetailsResult result) {
        this.resultLiveData.setValue(result);
        this.resultLiveData.setValue(null);
    }

    public static String attendanceStatus(Boolean present, Boolean waiting, Integer status) {

        // The checks run in a fixed order: waiting wins over present, present wins over status,
        // and only status 3 gives "absence". For example, waiting false, present false and status
        // 3 gives "absence", while status null gives "enrolled".
        return waiting ? "waitinglist" : present ? "present" : status != null && status.intValue() == 3 ? "absence" : "enrolled";
    }

    @Override
    public final ArrayList getAttendees() {
        return attendees;
    }

    @Override
    public final void loadClassDetails(boolean z) {
        ApiClient apiClientImpl = (ApiClient) getFlavorRepository();
        int i = this.classId;
        // The request uses classId as it is when called. Success goes to ClassEventDetailsCallback
        // kind 0, and failure goes to this object's onError.
        subscribe(apiClientImpl.getService(ApiEndpoint.defaultBaseUrl).getClassDetails(i), new ClassEventDetailsCallback(this, 0),
                new OnErrorReference(1, this, ClassDetailsViewModel.class, "onError",
                        "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 4));
    }


    public final void registerAttendee(ClientsDao.Client attendedClient, ClassEventDetailsDao.Group attendedGroup,
            ArrayList attendanceStatus, boolean z) {
        io.reactivex.Single<RegisterClientOrGroupToClassDao> call = null;
        // A group wins when both a group and a client are given. With neither, no call is built
        // and nothing is sent.
        if (attendedGroup != null) {
            ApiClient apiClientImpl = (ApiClient) getFlavorRepository();
            int i = attendedGroup.getId();
            call = apiClientImpl.getService(ApiEndpoint.defaultBaseUrl).registerGroupToClass(new RegisterToClassRequest(null, i, attendanceStatus));
        } else if (attendedClient != null) {
            ApiClient apiClientImpl2 = (ApiClient) getFlavorRepository();
            int i2 = attendedClient.getId();
            call = apiClientImpl2.getService(ApiEndpoint.defaultBaseUrl).registerUserToClass(new RegisterToClassRequest(i2, null, attendanceStatus));
        }
        if (call != null) {
            // The error handler, UiUpdateLambda kind 6, receives the client and the status list.
            subscribe(call, new RegisterAttendeeCallback(this, z, attendedClient, attendedGroup),
                    new UiUpdateLambda(attendedClient, this, attendanceStatus, 6));
        }
    }

    /** Loads the reviews of the class into reviews; a failure leaves them as they are. */
    public final void loadReviews(int classId, boolean isAppointment) {
        // This request goes through getRepository's retrofit rather than getFlavorRepository, and
        // passes isAppointment on to the request.
        subscribe(((FcmTokenUploader) getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl).getReviewsForClass(classId, isAppointment),
                response -> {
                    reviews.setValue(((ClassReviewsResponseDao) response).getData());
                    return Unit.INSTANCE;
                },
                new OnErrorReference(1, this, ClassDetailsViewModel.class, "onError",
                        "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 10));
    }
}
