/*
 * One Function1 class serves as the answer handler of the drop-in requests, and the view model
 * creates one for each request with the kind of answer it expects. Each kind turns the answer into
 * a change of DropInViewModel state. That change is either a posted event, a reset ratio, a
 * drop-in event, or a follow-up call to onCouponChecked or completePayment. The value is cast to
 * the type its kind expects, so a kind that does not match its value fails with a
 * ClassCastException.
 */
package com.alteren;

import com.alteren.network.responsedaos.CouponValidationResponseDao;
import com.alteren.network.responsedaos.DropInOnlinePaymentResponseDao;
import com.alteren.network.responsedaos.DropInPaymentDetails;
import com.alteren.network.responsedaos.DropInPaymentDetailsDao;
import com.alteren.network.responsedaos.RescheduleDropInResponseDao;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answers of DropInViewModel's requests; kind picks the request:
 * 0 coupon valid (CouponValidationResponseDao), 1 coupon refused (an ErrorResult),
 * 2 booked in cash, 3 cancelled, 4 reschedule options (RescheduleDropInResponseDao),
 * 5 rescheduled, 6 reschedule refused (an ErrorResult), 7 online order prepared
 * (DropInOnlinePaymentResponseDao), 8 online payment done (DropInPaymentDetailsDao).
 */
public final class DropInCallback implements Function1<Object, Unit> {
    public final DropInViewModel viewModel;
    public final int kind;

    public DropInCallback(DropInViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        DropInViewModel vm = this.viewModel;
        switch (this.kind) {
            case 0:
                vm.onCouponChecked((CouponValidationResponseDao) value);
                break;
            case 1:
                // ratioState is set to 0 before the CouponResult(false) event is posted. Because
                // LiveData.setValue notifies observers right away, they see the reset ratio before
                // the refusal.
                vm.ratioState.setValue(0f);
                vm.event.setValue(new CouponResult(false));
                break;
            // Kinds 2, 3, 5 and 6 ignore the value and each post their own RescheduleOutcome
            // constant. For example, a cash booking posts REQUESTED and a cancel posts CONFIRMED.
            case 2:
                vm.event.setValue(RescheduleOutcome.REQUESTED);
                break;
            case 3:
                vm.event.setValue(RescheduleOutcome.CONFIRMED);
                break;
            case 4: {
                // A response with no data list still gives RescheduleOptions an empty list, never
                // null.
                ArrayList options = ((RescheduleDropInResponseDao) value).getData();
                vm.event.setValue(new RescheduleOptions(options != null ? options : new ArrayList()));
                break;
            }
            case 5:
                vm.event.setValue(RescheduleOutcome.PENDING);
                break;
            case 6:
                vm.event.setValue(RescheduleOutcome.REJECTED);
                break;
            case 7:
                vm.completePayment(((DropInOnlinePaymentResponseDao) value).getData());
                break;
            // This branch serves kind 8 and also any unknown kind, which is cast to
            // DropInPaymentDetailsDao. Missing details post a DialogEvent2 with a null
            // reservation.
            default: {
                DropInPaymentDetails details = ((DropInPaymentDetailsDao) value).getData();
                // The screen redraws with the paid reservation and shows the booked result.
                vm.dropInEvent.setValue(new DialogEvent2(details != null ? details.getReservation() : null));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
