package com.alteren;

import android.view.View;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.ui.base.BaseActivity;

/**
 * Clicks of the invoices header; kind picks the button: 0 back, 1 the start date and 2 the end
 * date of the range (a date picker, whose choice goes to InvoicesCallback kind 2 or 3), 3 create
 * invoice (the retail sale screen, whose sale can create the invoice; needs the createInvoice and
 * showRetail permissions).
 */
public final class InvoicesClickListener implements View.OnClickListener {
    public final InvoicesFragment fragment;
    public final int kind;

    public InvoicesClickListener(InvoicesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentNavigator.goBack(this.fragment);
                break;
            case 1:
                ViewExtensionsKt.showDatePicker(this.fragment, this.fragment.getViewModel().fromDateState.getValue(),
                        new InvoicesCallback(this.fragment, 2));
                break;
            case 2:
                ViewExtensionsKt.showDatePicker(this.fragment, this.fragment.getViewModel().toDateState.getValue(),
                        new InvoicesCallback(this.fragment, 3));
                break;
            case 3:
                UserPermissionsDao.UserPermissionsDaoData permissions = ColorResolver.getSession().permissions;
                // A session with no permissions loaded is treated as denied.
                if (permissions != null && permissions.getCreateInvoice() && permissions.getShowRetail()) {
                    ((BaseActivity) this.fragment.requireActivity()).loadFragmentByType(new RetailSubscriptionFragment());
                } else {
                    this.fragment.showAlert(R.string.permission_not_allowed);
                }
                break;
            default:
                throw new IllegalStateException("Unknown invoices click kind " + this.kind);
        }
    }
}
