/*
 * Handles the date picker's buttons: type 0 closes the picker by popping the parent back stack,
 * and any other type opens the advanced date dialog with the picker's current result.
 */
package com.alteren;

import android.os.Bundle;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final CalendarPickerFragment2 fragment;

    public DialogClickListener(CalendarPickerFragment2 calendarPickerFragment2, int n) {
        type = n;
        fragment = calendarPickerFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                fragment.getParentFragmentManager().popBackStack();
                return;
            default:
                DateRule result = fragment.getResult();
                AdvancedDateFragment dateFragment = new AdvancedDateFragment();
                Bundle bundle = dateFragment.getArguments();

                if (bundle == null) {
                    bundle = new Bundle();
                }

                // The result travels under the key KEY, and the picker becomes the dialog's target
                // fragment with its own request code.
                bundle.putParcelable("KEY", result);
                dateFragment.setArguments(bundle);
                dateFragment.setTargetFragment(fragment, fragment.getRequestCode());
                dateFragment.show(fragment.getParentFragmentManager(), null);
                return;
        }
    }
}
