package com.alteren;

import com.alteren.admin.R;

/**
 * The tabs of the client profile, in their order: Details, Memberships, Invoices, Activity.
 */
public final class ClientProfilePage {
    public static final ProfileTab DETAILS = ProfileTab.DETAILS;
    public static final ProfileTab MEMBERSHIPS = new ProfileTab(R.string.Memberships);
    public static final ProfileTab INVOICES = new ProfileTab(R.string.Invoices);
    public static final ProfileTab ACTIVITY = new ProfileTab(R.string.Activity);

    private ClientProfilePage() {
    }
}
