/*
 * Fixed set of four tabs (details, payments, reservations and subscriptions), each a TitledTab
 * built from the string resource for its title.
 */
package com.alteren;

import com.alteren.admin.R;

public final class ProfileTab extends TitledTab {
    public static final ProfileTab DETAILS = new ProfileTab(R.string.Details);
    public static final ProfileTab PAYMENTS = new ProfileTab(R.string.Payments);
    public static final ProfileTab RESERVATIONS = new ProfileTab(R.string.Reservations);
    public static final ProfileTab SUBSCRIPTIONS = new ProfileTab(R.string.Subscriptions);

    public ProfileTab(int titleRes) {
        super(titleRes);
    }
}
