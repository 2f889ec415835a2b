package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.EventDetailsDao;

import java.util.ArrayList;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.joda.time.DateTime;

/**
 * Holds one event's details and the drop-in visitor names. Both count states derive from these.
 */
public final class DropInViewModel extends ReactiveViewModel {
    public final MutableLiveData loadingState2 = new MutableLiveData();
    public final MutableLiveData errorState2 = new MutableLiveData(null);
    public final MutableLiveData eventDetails = new MutableLiveData();
    public final MutableLiveData visitors = new MutableLiveData(new ArrayList());
    public final MutableLiveData visitorName = new MutableLiveData("");
    public final MutableLiveData ratioState = new MutableLiveData(Float.valueOf(0.0f));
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
        MutableLiveData visitors = this.visitors;
        ArrayList arrayList = (ArrayList) visitors.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (this.errorState2.getValue() == null) {
            EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) this.eventDetails.getValue();
            if ((details != null ? details.getSeatsleft() : 0) - 1 - arrayList.size() <= 0) {
                ResourceMessageEvent error = new ResourceMessageEvent(R.string.No_seats_left, true);
                setLoading(false);
                postOnMainThread(error);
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
        setLoading(false);
        EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) this.eventDetails.getValue();
        if (DateTimeUtils.parseWithPattern(details != null ? details.getStart() : null, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") == null) {
            new DateTime();
        }
    }

    public DropInViewModel() {
        Flow eventDetailsFlow = FlowLiveDataConversions.asFlow(this.eventDetails);
        Flow visitorsFlow = FlowLiveDataConversions.asFlow(this.visitors);
        Flow ratioFlow = FlowLiveDataConversions.asFlow(this.ratioState);
        CombineLambda combineLambda = new CombineLambda(this, null);
        // Both count states share one combined flow of details, visitors and ratio, and differ
        // only by the selector 0 or 1.
        Flow[] stateCollectorArr = {eventDetailsFlow, visitorsFlow, ratioFlow};
        Flow combined = FlowKt.combine(stateCollectorArr[0], stateCollectorArr[1], stateCollectorArr[2], combineLambda);
        this.seatsLeftState = new CountState(combined, this, 0);
        this.visitorCountState = new CountState(combined, this, 1);
    }
}
