package com.alteren;

import android.view.View;

import com.alteren.ui.base.BaseActivity;

import org.joda.time.DateTime;

/**
 * Clicks of NewAppointmentFragment's rows; {@code kind} picks the row: 0 class (the loaded
 * classes), 1 instructor (the selected class's instructors), 2 time (the free slots of the
 * selected day), 3 customer (the client list in select mode), 4 date (the appointment date
 * picker), 5 back.
 */
public final class NewAppointmentClickHandler implements View.OnClickListener {
    public final NewAppointmentFragment fragment;
    public final int kind;

    public NewAppointmentClickHandler(NewAppointmentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AppointmentBookingViewModel viewModel = fragment.getViewModel();
        switch (this.kind) {
            case 0:
                if (viewModel.enabledClasses != null) {
                    fragment.showClasses(viewModel.enabledClasses);
                } else {
                    viewModel.loadEnabledClasses(null);
                }
                return;
            case 1: {
                FcmTokenUploader repository = (FcmTokenUploader) viewModel.getRepository();
                viewModel.subscribe(repository.retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl).getAppointmentInstructors(),
                        new AppointmentResponseHandler(viewModel, null, 2), null);
                return;
            }
            case 2:
                viewModel.loadAvailabilitySlots(null);
                return;
            case 3: {
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                if (activity != null) {
                    ClientsFragment clients = new ClientsFragment();
                    clients.setFragmentModel(new ClientsFilter(true, 2));
                    activity.loadFragmentByType(clients);
                }
                return;
            }
            case 4: {
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                if (activity != null) {
                    // The appointment date picker: from today on, starting at the chosen day; its
                    // saved day comes back through MainViewModel.dateChange (AppointmentEventHandler 5).
                    DateTime chosen = (DateTime) viewModel.selectedDate.getValue();
                    CalendarPickerFragment picker = new CalendarPickerFragment();
                    picker.setFragmentModel(new DateChangeEvent(null, chosen != null ? chosen : new DateTime()));
                    activity.loadFragmentByType(picker);
                }
                return;
            }
            default:
                ModelFragment.popBack(fragment);
        }
    }
}
