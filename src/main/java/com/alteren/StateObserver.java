package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows one of DropInViewModel's price texts on the drop-in screen: mode 0 the price of the
 * client's and the visitors' seats (uiState) in transactionFeesTv, mode 1 the final amount after
 * the coupon (secondaryUiState) in finalAmountTv.
 */
public final class StateObserver implements Function1<Object, Unit> {
    public final DropInLayoutBinding binding;
    public final int mode;

    public StateObserver(DropInLayoutBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    /** The new-appointment form (NewAppointmentFragment). */
    public NewAppointmentFragmentBinding appointmentBinding;
    public NewAppointmentFragment fragment;

    /**
     * Mode 3: the price row of the new-appointment form (AppointmentBookingViewModel.uiState, an
     * ActionEvent), shown only while the selected instructor has a price.
     */
    public StateObserver(int mode, NewAppointmentFragmentBinding binding, NewAppointmentFragment fragment) {
        this.binding = null;
        this.mode = mode;
        this.appointmentBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object text) {
        if (this.mode == 3) {
            ActionEvent event = (ActionEvent) text;
            ViewExtensionsKt.setVisible(this.appointmentBinding.priceLayout, event.price > 0f);
            // What is left to pay after the coupon; without a coupon that is the full price.
            this.appointmentBinding.appointmentPriceTv.setText(ViewExtensionsKt.formatFloat(event.total));
        } else if (this.mode == 0) {
            this.binding.transactionFeesTv.setText((CharSequence) text);
        } else {
            this.binding.finalAmountTv.setText((CharSequence) text);
        }
        return Unit.INSTANCE;
    }
}
