package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.InvoicesResponseDao;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the invoices screen; kind picks what invoke() does with its value:
 * 0 a row's cancel action (the invoice): asks for confirmation, then ClickHandler2 kind 6 cancels it;
 * 1 a message of the view model (a string resource): shown in a dialog;
 * 2 and 3 a date picked for the start or the end of the range (a DateTime): taken if the range
 * stays valid, and the invoices load again.
 * As the invoice type tabs' listener (kind 4) onSelected takes the id of the chosen tab.
 */
public final class InvoicesCallback implements Function1<Object, Unit>, SelectionListener {
    public final InvoicesFragment fragment;
    public final int kind;

    public InvoicesCallback(InvoicesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (this.kind) {
            case 0:
                InvoicesResponseDao.Invoice invoice = (InvoicesResponseDao.Invoice) value;
                AlertDialogBuilder dialog = this.fragment.newDialog();
                // Without an activity there is nothing to confirm with, and nothing is cancelled.
                if (dialog != null) {
                    dialog.setMessage(this.fragment.getString(R.string.Cancel_invoice_question, invoice.getInvoiceNumber()));
                    dialog.setPositiveButton(R.string.YES, new ClickHandler2(6, this.fragment, invoice));
                    dialog.setNegativeButton(R.string.NO, new DismissClickListener(25));
                    dialog.show();
                }
                break;
            case 1:
                this.fragment.showAlert((Integer) value);
                break;
            case 2:
                if (this.fragment.getViewModel().setFromDate((DateTime) value)) {
                    this.fragment.loadInvoices();
                }
                break;
            case 3:
                if (this.fragment.getViewModel().setToDate((DateTime) value)) {
                    this.fragment.loadInvoices();
                }
                break;
            default:
                throw new IllegalStateException("Unknown invoices callback kind " + this.kind);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onSelected(int selection) {
        this.fragment.getViewModel().typeState.setValue(selection);
    }

    @Override
    public void onCleared() {
    }
}
