/*
 * Drives a two-step restore flow for a calendar class. The first listener (variant 0) dismisses
 * the confirm dialog and shows a list of two restore options. Clicks on that list go to a second
 * listener (variant 1) built from the same fragment and row, which reads the clicked index and
 * asks the view model to reactivate the class with or without client reservations. The two
 * constructors differ only in argument order, and that order selects the variant.
 */
package com.alteren;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alteren.admin.R;
import com.alteren.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed by the constructor used: 0 for (fragment, item), 1 for (item, fragment).
     */
    public final int variant;
    public final CalendarRowModel data;
    public final CalendarFragment owner;

    public RestoreDialogClickListener(CalendarFragment fragment, CalendarRowModel item) {
        this.variant = 0;
        this.owner = fragment;
        this.data = item;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0: {
                CalendarFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CalendarRowModel item = this.data;
                Intrinsics.checkNotNullParameter(item, "$data");
                dialogInterface.dismiss();
                // The option order matters, because the clicked index is turned into the
                // reactivate flag below.
                String[] strArr = {"Restore with client reservations", "Restore without client reservations"};
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                // The option list is not shown when fragment.getActivity() returns null.
                if (activity != null) {
                    // The (item, fragment) argument order creates the variant 1 listener that will
                    // handle the option click.
                    AlertDialog.Builder items = new AlertDialog.Builder(activity, R.style.AlertDialogCustomTheme).setItems((CharSequence[]) strArr, new RestoreDialogClickListener(item, fragment));
                    if (items != null) {
                        items.show();
                    }
                }
                return;
            }
            default: {
                CalendarRowModel item = this.data;
                Intrinsics.checkNotNullParameter(item, "$data");
                CalendarFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.dismiss();
                Number id = item.classEvent.getId();
                // A class without an id gets no request; the dialog has already been dismissed.
                if (id == null) {
                    return;
                }
                int intValue = id.intValue();
                // Any index other than 0 sends 0, meaning restore without reservations; the
                // request goes to the default base URL, success goes to a ClassActionCallback
                // tagged 4, and errors go to the view model's onError.
                CalendarViewModel viewModel = fragment.getViewModel();
                // The first option restores the class together with its client reservations.
                viewModel.subscribeActual(true, false, ((ApiClient) viewModel.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).reactivateClass(intValue, i == 0 ? 1 : 0), new ClassActionCallback(viewModel, 4), new OnErrorReference(1, viewModel, CalendarViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 2));
                return;
            }
        }
    }

    public RestoreDialogClickListener(CalendarRowModel item, CalendarFragment fragment) {
        this.variant = 1;
        this.data = item;
        this.owner = fragment;
    }
}
