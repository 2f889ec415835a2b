package com.alteren;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The YES button of the drop-in booking confirmation (CaseDispatcher kind 7): closes the dialog
 * and books the drop-in with the visitors it was asked for. paymentType 1 pays cash, 2 online.
 */
public final class DropInConfirmListener implements DialogInterface.OnClickListener {
    public final DropInFragment fragment;
    public final int paymentType;
    public final ArrayList<Object> visitors;

    public DropInConfirmListener(DropInFragment fragment, int paymentType, ArrayList<Object> visitors) {
        this.fragment = fragment;
        this.paymentType = paymentType;
        this.visitors = visitors;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.getViewModel().book(this.paymentType, this.visitors);
    }
}
