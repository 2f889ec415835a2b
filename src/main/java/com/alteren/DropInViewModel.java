package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.EventDetailsDao;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Holds one event's details and the drop-in visitor names. Both count states derive from these.
 */
public final class DropInViewModel extends BaseViewModel {
    public final LiveDataHolder loadingState2 = new LiveDataHolder();
    public final LiveDataHolder errorState2 = new LiveDataHolder(null);
    public final LiveDataHolder eventDetails = new LiveDataHolder();
    public final LiveDataHolder visitors = new LiveDataHolder(new ArrayList());
    public final LiveDataHolder visitorName = new LiveDataHolder("");
    public final LiveDataHolder ratioState = new LiveDataHolder(Float.valueOf(0.0f));
    public final CountState seatsLeftState;
    public int selectedIndex;
    public float ratio;
    public final CountState visitorCountState;

    /**
     * Returns true only when the name is newly added; duplicates return false. The seat check runs
     * only while no error is set. With seatsleft 3 and one visitor, 3-1-1=1 allows the add. With
     * two visitors the result is 0 and the add is refused. Missing details count as 0 seats.
     */
    public final boolean addVisitor(String visitorName) {
        LiveDataHolder visitors = this.visitors;
        ArrayList arrayList = (ArrayList) visitors.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (this.errorState2.getValue() == null) {
            EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) this.eventDetails.getValue();
            if ((details != null ? details.getSeatsleft() : 0) - 1 - arrayList.size() <= 0) {
                ErrorMessage error = new ErrorMessage(R.string.No_seats_left, true);
                setLoading(false);
                setError(error);
                return false;
            }
        }
        if (!arrayList.contains(visitorName)) {
            arrayList.add(visitorName);
            visitors.setValue(arrayList);
            return true;
        }
        return false;
    }

    public final void checkStartDate() {
        resetState();
        EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) this.eventDetails.getValue();
        if (DateTimeUtils.parseWithPattern(details != null ? details.getStart() : null, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") == null) {
            new DateTime();
        }
    }

    public DropInViewModel() {
        StateCollector eventDetailsFlow = ColorResolver.asState(this.eventDetails);
        StateCollector visitorsFlow = ColorResolver.asState(this.visitors);
        StateCollector ratioFlow = ColorResolver.asState(this.ratioState);
        CombineLambda combineLambda = new CombineLambda(this, null);
        // Both count states share one combined flow of details, visitors and ratio, and differ
        // only by the selector 0 or 1.
        StateCollector[] stateCollectorArr = {eventDetailsFlow, visitorsFlow, ratioFlow};
        CombinedFlow combined = new CombinedFlow(stateCollectorArr, combineLambda);
        this.seatsLeftState = new CountState(combined, this, 0);
        this.visitorCountState = new CountState(combined, this, 1);
    }
}
