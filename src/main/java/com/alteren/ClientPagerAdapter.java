/*
 * Supplies one page per profile tab for a client: the tab list fixes the page count and order, and
 * each page is built as a fresh fragment that receives the same client as its model. The client is
 * checked for null in the constructor, while the tab list is stored as given.
 */
package com.alteren;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClientPagerAdapter extends FragmentStateAdapter {
    public final ClientsDao.Client client;
    public final ArrayList<ProfileTab> items;

    public ClientPagerAdapter(@NotNull ClientsDao.Client client, @NotNull ArrayList items,
            @NotNull Fragment host) {
        super(host);
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
        this.items = items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public ModelFragment createFragment(int position) {
        ProfileTab tab = (ProfileTab)this.items.get(position);
        ModelFragment fragment;
        if (Intrinsics.areEqual(tab, ProfileTab.SUBSCRIPTIONS)) {
            Intrinsics.checkNotNullParameter(this.client, "client");
            fragment = new ClientSubscriptionsFragment();
            fragment.setFragmentModel(client);
        } else if (Intrinsics.areEqual(tab, ProfileTab.DETAILS)) {
            Intrinsics.checkNotNullParameter(this.client, "client");
            fragment = new ClientDetailsFragment();
            fragment.setFragmentModel(client);
        } else if (Intrinsics.areEqual(tab, ProfileTab.PAYMENTS)) {
            Intrinsics.checkNotNullParameter(this.client, "client");
            fragment = new ClientPaymentsFragment();
            fragment.setFragmentModel(client);
        } else {
            // The reservations tab is served by LoginFragment2, which is built and given the
            // client in the same way as the other tabs.
            if (!Intrinsics.areEqual(tab, ProfileTab.RESERVATIONS)) {
                throw new NoWhenBranchMatchedException();
            }

            Intrinsics.checkNotNullParameter(this.client, "client");
            fragment = new LoginFragment2();
            fragment.setFragmentModel(client);
        }

        return fragment;
    }
}
