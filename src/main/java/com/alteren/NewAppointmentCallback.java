package com.alteren;

import com.alteren.network.responsedaos.CouponValidationResponseDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Results of the new-appointment requests; {@code kind} picks the request: 0 booking paid with a
 * subscription and 3 booking paid with cash (both report the booking), 4 a coupon check that
 * answered (its discount percent becomes the amount ratio), 5 a coupon check that failed.
 */
public final class NewAppointmentCallback implements Function1 {
    public final AppointmentBookingViewModel viewModel;
    public final int kind;

    public NewAppointmentCallback(AppointmentBookingViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
            case 3:
                viewModel.setLoading(false);
                viewModel.emitEvent(new EmptyState());
                break;
            case 4: {
                CouponValidationResponseDao.CouponValidationData data = ((CouponValidationResponseDao) result).getCouponValidationData();
                boolean valid = data != null && data.getAppointments();
                viewModel.amount.setValue(valid ? data.getDiscount() / 100f : 0f);
                viewModel.emitEvent(new CouponResult(valid));
                break;
            }
            default:
                viewModel.amount.setValue(0f);
                viewModel.emitEvent(new CouponResult(false));
                break;
        }
        return Unit.INSTANCE;
    }
}
