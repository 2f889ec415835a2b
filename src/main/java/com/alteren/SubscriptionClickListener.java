/*
 * Handles taps on a client subscription row. Type 0 shows a details dialog with the end date and
 * the daily and weekly limits. Any other type opens a bottom sheet of freeze, suspend and delete
 * options, and the choice comes back through a fragment result listener. Both do nothing when the
 * view has no subscription or no callback, and both expect the callback to be a
 * ClientSubscriptionsFragment.
 */
package com.alteren;

import android.os.Bundle;
import android.view.View;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientSubscriptionsDao;
import com.alteren.ui.OptionsListBottomSheetDialogFragment;
import com.alteren.ui.clients.profile.subscriptions.ClientSubscriptionView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int type;
    public final ClientSubscriptionView subscriptionView;

    public SubscriptionClickListener(ClientSubscriptionView clientSubscriptionView, int n) {
        type = n;
        subscriptionView = clientSubscriptionView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ClientSubscriptionsDao.ClientSubscription subscription = subscriptionView.clientSubscription;
                if (subscription != null) {
                    SubscriptionCallback callback = subscriptionView.callback;
                    if (callback != null) {
                        // The cast throws ClassCastException for any other callback type.
                        ClientSubscriptionsFragment fragment = (ClientSubscriptionsFragment) callback;
                        Object dailyLimit;
                        // A daily limit of 0 is shown as the No limit text instead of a number.
                        if (subscription.getDailyLimit() == 0) {
                            dailyLimit = fragment.getString(R.string.No_limit);
                        } else {
                            dailyLimit = subscription.getDailyLimit();
                        }

                        Integer weekLimit = subscription.getWeekLimit();
                        // A weekly limit of 0 becomes the No limit text; null or any other value
                        // passes through unchanged, so null reaches the format string as is.
                        Object weeklyLimit = weekLimit == null || weekLimit.intValue() != 0 ? subscription.getWeekLimit()
                                : fragment.getString(R.string.No_limit);
                        AlertDialogBuilder builder = fragment.getDialogBuilder();
                        // The dialog shows only when the fragment has a dialog builder.
                        if (builder != null) {
                            // The ISO end date is reformatted to day-month-year before it goes
                            // into the message.
                            String endDate = DateTimeUtils.reformatIsoDate(subscription.getEnd(), "dd-MM-yyyy");
                            builder.setMessage(fragment.getString(R.string.package_details_dialog, endDate, dailyLimit, weeklyLimit));
                            builder.setPositiveButton(R.string.Close, new DismissClickListener(14));
                            builder.show();
                        }
                    }
                }
                return;
            }

            default: {
                ClientSubscriptionsDao.ClientSubscription subscription = subscriptionView.clientSubscription;
                if (subscription != null) {
                    SubscriptionCallback callback = subscriptionView.callback;
                    if (callback != null) {
                        ClientSubscriptionsFragment fragment = (ClientSubscriptionsFragment) callback;
                        // Status strings decide the labels: freezed offers Unfreeze, suspended
                        // offers Unsuspend, and anything else offers Freeze and Suspend.
                        boolean freezed = Intrinsics.areEqual(subscription.getStatus(), "freezed");
                        boolean suspended = Intrinsics.areEqual(subscription.getStatus(), "suspended");
                        // The current time in milliseconds gives a per-sheet request key; the list
                        // model and the result listener below use the same key.
                        String requestKey = String.valueOf(System.currentTimeMillis());
                        String freezeText = fragment.getString(freezed ? R.string.Unfreeze : R.string.Freeze);
                        // Option ids 1, 2 and 3 go with freeze, suspend and delete, and each
                        // option carries the subscription as its payload.
                        FormOption freezedOption = new FormOption(1, freezeText, false, null, null, 60);
                        freezedOption.payload = subscription;
                        String suspendText = fragment.getString(suspended ? R.string.Unsuspend : R.string.Suspend);
                        FormOption suspendedOption = new FormOption(2, suspendText, false, null, null, 60);
                        suspendedOption.payload = subscription;
                        String deleteString = fragment.getString(R.string.Delete);
                        FormOption deleteOption = new FormOption(3, deleteString, false, null, null, 60);
                        deleteOption.payload = subscription;
                        ArrayList options = CollectionsKt.arrayListOf(new FormOption[]{freezedOption, suspendedOption, deleteOption});
                        ListDialogModel listModel = new ListDialogModel(requestKey, options);
                        OptionsListBottomSheetDialogFragment optionsFragment = new OptionsListBottomSheetDialogFragment();
                        Bundle bundle = optionsFragment.getArguments();
                        // Existing arguments are reused; otherwise a fresh Bundle is made.
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        bundle.putParcelable("KEY", listModel);
                        optionsFragment.setArguments(bundle);
                        // The listener is tied to the fragment's view lifecycle owner, so it stops
                        // receiving results once that view is destroyed.
                        fragment.getChildFragmentManager().setFragmentResultListener(requestKey, fragment.getViewLifecycleOwner(), new SubscriptionDialogHandler(fragment));
                        optionsFragment.show(fragment.getChildFragmentManager(), OptionsListBottomSheetDialogFragment.class.getName());
                    }
                }
                return;
            }
        }
    }
}
