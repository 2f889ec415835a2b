package com.alteren;

import android.content.DialogInterface;

import com.alteren.admin.R;

import java.util.ArrayList;

/**
 * The drop-in screen's buttons and option sheets. A button press does the action its side of the
 * ButtonsModel carries (DetailBindingUpdater): 1 book, 3 reschedule, 4 cancel. Booking first asks
 * how the drop-in is paid (an option sheet: cash or online payment); rescheduling offers the
 * classes the drop-in can move to (CallbackHandler kind 11). A chosen option comes back to
 * onOptionSelected.
 */
public final class DropInActionHandler implements DialogCallback, DropInActionListener {
    public final DropInFragment fragment;

    public DropInActionHandler(DropInFragment fragment) {
        this.fragment = fragment;
    }

    /** newOption is the pressed button: 1 the left one, 2 the right one. */
    @Override
    public void onDialogButtonClicked(int previousOption, int newOption) {
        DropInLayoutBinding binding = (DropInLayoutBinding) this.fragment.viewBinding;
        ButtonsModel model = binding != null ? binding.dropInButtonsView.getModel() : null;
        if (model == null) {
            return;
        }
        int action = newOption == 1 ? model.leftAction : model.rightAction;
        DropInViewModel viewModel = this.fragment.getViewModel();
        switch (action) {
            case 1: {
                ArrayList<FormOption> options = new ArrayList<>();
                FormOption cash = new FormOption(this.fragment.getString(R.string.Cash), false);
                cash.id = 1;
                options.add(cash);
                FormOption online = new FormOption(this.fragment.getString(R.string.Online_payment), false);
                online.id = 2;
                options.add(online);
                this.fragment.submitAndShow(new TimePickerParams(this.fragment.getString(R.string.Payment_method), null, options), this);
                break;
            }
            case 3:
                viewModel.loadRescheduleOptions();
                break;
            case 4:
                viewModel.cancelDropIn();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptionSelected(FormOption option) {
        if (option.rescheduleOption != null) {
            // Choosing the class in the sheet is the confirmation: ClickHandler2 kind 4 sends the
            // reschedule (it does not use the dialog).
            new ClickHandler2(4, this.fragment, option.rescheduleOption).onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        // The payment sheet: the option's id is the payment type (1 cash, 2 online).
        this.fragment.getViewModel().requestBooking(option.id != null ? option.id : 1);
    }
}
