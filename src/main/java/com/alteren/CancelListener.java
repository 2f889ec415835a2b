package com.alteren;

import android.content.DialogInterface;

/**
 * Cancel listener of NewAppointmentFragment's booked/cancelled message (kind 1): a cancel ends in
 * the dismiss, whose DismissListener leaves the screen.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final NewAppointmentFragment fragment;
    public final int kind;

    public CancelListener(NewAppointmentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
