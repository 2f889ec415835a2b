package com.alteren;

import java.util.ArrayList;

/** This month's new customers: the count the server gives and one dashboard card each. */
public final class CustomerCountData {
    public final int count;
    public final ArrayList<DashboardCardModel> cards;

    public CustomerCountData(int count, ArrayList<DashboardCardModel> cards) {
        this.count = count;
        this.cards = cards;
    }
}
