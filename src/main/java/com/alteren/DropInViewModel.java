package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.ApiCalls;
import com.alteren.network.responsedaos.CouponValidationResponseDao;
import com.alteren.network.responsedaos.DropinReservation;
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
    /** The client's drop-in reservation of this class, or null before booking. */
    public final MutableLiveData reservation = new MutableLiveData(null);
    public final MutableLiveData eventDetails = new MutableLiveData();
    public final MutableLiveData visitors = new MutableLiveData(new ArrayList());
    public final MutableLiveData visitorName = new MutableLiveData("");
    public final MutableLiveData ratioState = new MutableLiveData(Float.valueOf(0.0f));
    public final CountState seatsLeftState;
    public int selectedIndex;
    public float ratio;
    public final CountState visitorCountState;
    private String checkedCoupon;

    /** The visitor names the screen lists (same as visitors). */
    public final MutableLiveData screenState = visitors;
    /** The price of the client's and the visitors' seats, as text (same as seatsLeftState). */
    public final CountState uiState;
    /** That price less the coupon's discount, as text (same as visitorCountState). */
    public final CountState secondaryUiState;
    /** Outcomes for the screen (CallbackHandler kind 11): booked, cancelled, rescheduled or not, coupon checked, reschedule options. */
    public final MutableLiveData event = new MutableLiveData();
    /** Requests to the screen (CaseDispatcher kind 7): confirm a booking, redraw with a paid reservation. */
    public final MutableLiveData dropInEvent = new MutableLiveData();

    /**
     * Returns true only when the name is newly added; duplicates return false. The seat check runs
     * only while no reservation is set. With seatsleft 3 and one visitor, 3-1-1=1 allows the add. With
     * two visitors the result is 0 and the add is refused. Missing details count as 0 seats.
     */
    public final boolean addVisitor(String visitorName) {
        MutableLiveData visitors = this.visitors;
        ArrayList arrayList = (ArrayList) visitors.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (this.reservation.getValue() == null) {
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
        this.uiState = this.seatsLeftState;
        this.secondaryUiState = this.visitorCountState;
    }

    /** Forgets the selected client, for a screen opened without one. */
    public final void resetSelectedIndex() {
        this.selectedIndex = 0;
    }

    private ApiCalls api() {
        return ((FcmTokenUploader) getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl);
    }

    private int eventId() {
        EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) this.eventDetails.getValue();
        return details != null ? details.getEventId() : 0;
    }

    /** The coupon code the screen holds (visitorName, filled by MultiTextWatcher kind 2), or null when empty. */
    public final String couponText() {
        String code = (String) this.visitorName.getValue();
        return code == null || code.trim().isEmpty() ? null : code.trim();
    }

    /** The coupon code to book with: the last code that was checked and found valid. */
    public final String validCoupon() {
        Float ratio = (Float) this.ratioState.getValue();
        return ratio != null && ratio > 0f ? this.checkedCoupon : null;
    }

    /** Checks the typed coupon for drop-ins; a valid one discounts the final amount by its percentage. */
    public final void validateCoupon() {
        String code = couponText();
        this.ratioState.setValue(0f);
        if (code == null) {
            this.event.setValue(new CouponResult(false));
            return;
        }
        this.checkedCoupon = code;
        subscribe(api().validateDropInCoupon(code), new DropInCallback(this, 0), new DropInCallback(this, 1));
    }

    /** A valid coupon answer: its discount (percent) becomes the ratio taken off the price. */
    public final void onCouponChecked(CouponValidationResponseDao response) {
        CouponValidationResponseDao.CouponValidationData coupon = response.getCouponValidationData();
        boolean valid = coupon != null && coupon.getDropIns() && coupon.getDiscount() > 0;
        this.ratioState.setValue(valid ? Math.min(coupon.getDiscount(), 100) / 100f : 0f);
        this.event.setValue(new CouponResult(valid));
    }

    /** Asks the screen to confirm booking the client's drop-in with the current visitors; 1 pays cash, 2 online. */
    public final void requestBooking(int paymentType) {
        ArrayList names = (ArrayList) this.visitors.getValue();
        this.dropInEvent.setValue(new DialogEventWithId(paymentType, names != null ? new ArrayList(names) : new ArrayList()));
    }

    /** Books the client's drop-in with these visitors: paymentType 1 in cash, 2 with online payment. */
    public final void book(int paymentType, ArrayList friends) {
        ArrayList<String> names = new ArrayList<>();
        for (Object friend : friends) {
            names.add(String.valueOf(friend));
        }
        if (paymentType == 2) {
            subscribe(api().registerForDropInWithOnlinePayment(eventId(), null, "", String.valueOf(this.selectedIndex), validCoupon(),
                    new DropInOnlinePaymentRequest(names)), new DropInCallback(this, 7), null);
        } else {
            subscribe(api().registerForDropInWithCash(new DropInCashRequest(eventId(), this.selectedIndex, validCoupon(), names)),
                    new DropInCallback(this, 2), null);
        }
    }

    /** Completes an online drop-in payment with the order the server prepared. */
    public final void completePayment(com.alteren.network.responsedaos.DropInOnlinePaymentResult order) {
        subscribe(api().completeDropInPayment("", order), new DropInCallback(this, 8), null);
    }

    /** Cancels the shown drop-in (its reservation, as "Remove from class" does); the class's other drop-ins stay. */
    public final void cancelDropIn() {
        DropinReservation dropinReservation = (DropinReservation) this.reservation.getValue();
        Integer reservationId = dropinReservation != null ? dropinReservation.getId() : null;
        if (reservationId != null) {
            subscribe(api().removeDropInReservation(reservationId, ""), new DropInCallback(this, 3), null);
        }
    }

    /** Loads the classes the drop-in can move to; the screen offers them in a sheet. */
    public final void loadRescheduleOptions() {
        subscribe(api().getDropInRescheduleOptions(eventId()), new DropInCallback(this, 4), null);
    }

    /** Takes a reservation the server returned: the screen then offers cancelling and rescheduling it. */
    public final void setReservation(DropinReservation dropinReservation) {
        this.reservation.setValue(dropinReservation);
    }
}
