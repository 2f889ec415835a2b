package com.alteren;

import java.util.ArrayList;

/** The subscriptions about to expire: their number and one dashboard card each. */
public final class ExpiringSubscriptionsData {
    public final int count;
    public final ArrayList<DashboardCardModel> cards;

    public ExpiringSubscriptionsData(int count, ArrayList<DashboardCardModel> cards) {
        this.count = count;
        this.cards = cards;
    }
}
