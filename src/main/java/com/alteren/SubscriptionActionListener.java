/*
 * Acts on a dialog button click for one of two flows, chosen by an integer kind. Kind 0 dismisses
 * the dialog and registers the payload client as an attendee of the context group for the owning
 * fragment's current class id. Any other kind dismisses the dialog and takes the subscription
 * selected in a FormOption. It then sends a freeze, suspend or delete request for that
 * subscription, depending on which ChartFilter constant the payload holds. The three untyped slots
 * are cast on each click, so a listener built with the wrong objects fails only when clicked.
 */
package com.alteren;

import android.content.DialogInterface;

import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientSubscriptionsDao;
import com.alteren.network.responsedaos.ClientsDao;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The slots swap roles between kinds. In kind 0, owner is the ClassClientsFragment, payload
     * the client and context the group. In every other kind, owner is the FormOption, payload the
     * ChartFilter and context the ClientSubscriptionsFragment.
     */
    public final Object owner;
    public final Object payload;
    public final Object context;

    public SubscriptionActionListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.context = obj3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.payload;
        Object obj2 = this.owner;
        Object obj3 = this.context;
        switch (this.kind) {
            case 0:
                ClassClientsFragment classClientsFragment = (ClassClientsFragment) obj2;
                Intrinsics.checkNotNullParameter(classClientsFragment, "this$0");
                dialogInterface.dismiss();
                ClassDetailsViewModel viewModel = classClientsFragment.getViewModel();
                ClientsDao.Client client = (ClientsDao.Client) obj;
                ClassEventDetailsDao.Group group = (ClassEventDetailsDao.Group) obj3;
                // The current class id is wrapped in a one-element list of ids, and true is passed
                // as the last argument to registerAttendee.
                viewModel.registerAttendee(client, group, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(classClientsFragment.getViewModel().classId)}), true);
                return;
            default:
                ClientSubscriptionsFragment clientSubscriptionsFragment = (ClientSubscriptionsFragment) obj3;
                Intrinsics.checkNotNullParameter(clientSubscriptionsFragment, "this$0");
                dialogInterface.dismiss();
                ClientSubscriptionsDao.ClientSubscription subscription = (ClientSubscriptionsDao.ClientSubscription) ((FormOption) obj2).getSelectedItem();
                // If no subscription is selected, or no filter was given, the click only closes
                // the dialog and sends no request.
                if (subscription != null) {
                    ChartFilter themeAttrs = (ChartFilter) obj;
                    if (themeAttrs != null) {
                        ViewModelHolder viewModelHolder = (ViewModelHolder) clientSubscriptionsFragment.viewModel.getValue();
                        // The filter constants act as action tags: weekly means freeze, monthly
                        // means suspend and daily means delete. Each request uses its own
                        // SubscriptionUpdateCallback kind, 2, 3 or 4, and goes to the service for
                        // the default base URL.
                        if (themeAttrs.equals(ChartFilter.weeklyFilter)) {
                            int id = subscription.getId();
                            viewModelHolder.request(((ApiClient) viewModelHolder.getApi()).getService(ApiEndpoint.defaultBaseUrl).updateFreezeClientSubscription(id), new SubscriptionUpdateCallback(viewModelHolder, 2), null);
                            return;
                        } else if (themeAttrs.equals(ChartFilter.monthlyFilter)) {
                            int id2 = subscription.getId();
                            viewModelHolder.request(((ApiClient) viewModelHolder.getApi()).getService(ApiEndpoint.defaultBaseUrl).updateSuspendClientSubscription(id2), new SubscriptionUpdateCallback(viewModelHolder, 3), null);
                            return;
                        } else if (themeAttrs.equals(ChartFilter.dailyFilter)) {
                            int id3 = subscription.getId();
                            viewModelHolder.request(((ApiClient) viewModelHolder.getApi()).getService(ApiEndpoint.defaultBaseUrl).deleteClientSubscription(id3), new SubscriptionUpdateCallback(viewModelHolder, 4), null);
                            return;
                        } else {
                            // Any other non-null filter throws here, after the dialog has already
                            // been dismissed.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
