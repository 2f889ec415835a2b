/*
 * Handles a fragment result carrying the chosen form option by asking the user to confirm before
 * acting on it. Its confirm button receives the option, the matching chart filter and the
 * fragment. The class also creates the subscription row views for the fragment's list.
 */
package com.alteren;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentResultListener;

import com.alteren.admin.R;
import com.alteren.ui.clients.profile.subscriptions.ClientSubscriptionView;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDialogHandler implements FragmentResultListener, ViewFactory {
	public final ClientSubscriptionsFragment fragment;

	public SubscriptionDialogHandler(ClientSubscriptionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFragmentResult(String requestKey, Bundle bundle) {
		ClientSubscriptionsFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
		// The bundle must hold a non-null FormOption under DATA; otherwise the cast or the null
		// check throws.
		Parcelable data = bundle.getParcelable("DATA");
		FormOption selectedFilter2 = (FormOption) data;
		Intrinsics.checkNotNull(selectedFilter2);
		Integer num = selectedFilter2.id;
		// Ids 1, 2 and 3 map to the weekly, monthly and daily filters; any other id, or a null id,
		// gives a null filter.
		ChartFilter filt = (num != null && num.intValue() == 1) ? ChartFilter.weeklyFilter : (num != null && num.intValue() == 2) ? ChartFilter.monthlyFilter : (num != null && num.intValue() == 3) ? ChartFilter.dailyFilter : null;
		AlertDialogBuilder h0 = fragment.newDialog();
		// If newDialog returns null, no dialog is shown and the result is dropped.
		if (h0 != null) {
			h0.setMessage(fragment.getString(R.string.Are_you_sure_you_want_to_do_this));
			h0.setPositiveButton(R.string.CONFIRM, new SubscriptionActionListener(selectedFilter2, filt, fragment, 1));
			h0.setNegativeButton(R.string.Cancel, new DismissClickListener(15));
			h0.show();
		}
	}

	@Override public ModelView createView(int viewType) {
		ClientSubscriptionsFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// Each view gets the fragment's context and the fragment itself; viewType is not used.
		return new ClientSubscriptionView(fragment.requireContext(), null, 0, fragment, 6);
	}
}
