package com.alteren;

import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one fragment per tab in items and hands each the same client.
 */
public final class ClientPagerAdapter extends FragmentPageAdapter {
    public final ClientsDao.Client client;
    public final ArrayList<ClientTab> items;

    public ClientPagerAdapter(@NotNull ClientsDao.Client client, @NotNull ArrayList items,
            @NotNull PagerHost host) {
        super(host);
        KotlinChecks.checkNotNullParameter("client", client);
        this.client = client;
        // The list is kept, not copied, so later changes to it change the page count.
        this.items = items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public ModelFragment createFragment(int position) {
        // position must lie within items, or ArrayList.get throws.
        ClientTab tab = (ClientTab)this.items.get(position);
        ModelFragment fragment;
        if (KotlinChecks.areEqual(tab, ProfileTab.SUBSCRIPTIONS)) {
            KotlinChecks.checkNotNullParameter("client", this.client);
            fragment = new ClientSubscriptionsFragment();
            fragment.setFragmentModel(client);
        } else if (KotlinChecks.areEqual(tab, ProfileTab.DETAILS)) {
            KotlinChecks.checkNotNullParameter("client", this.client);
            fragment = new ClientDetailsFragment();
            fragment.setFragmentModel(client);
        } else if (KotlinChecks.areEqual(tab, ProfileTab.PAYMENTS)) {
            KotlinChecks.checkNotNullParameter("client", this.client);
            fragment = new ClientPaymentsFragment();
            fragment.setFragmentModel(client);
        } else {
            // Any tab other than these four throws NoWhenBranchMatchedException, so a new tab
            // value needs its own branch here.
            if (!KotlinChecks.areEqual(tab, ProfileTab.RESERVATIONS)) {
                throw new NoWhenBranchMatchedException();
            }

            KotlinChecks.checkNotNullParameter("client", this.client);
            fragment = new LoginFragment2();
            fragment.setFragmentModel(client);
        }

        return fragment;
    }
}
