/*
 * Maps each payment in a ClientPaymentsDao to a ClientPayment row that holds a package name, a
 * price followed by the current currency symbol, a day-month-year paid date and the caller's
 * string. Rows keep the order of the payments.
 */
package com.alteren;

import com.alteren.network.responsedaos.ClientPaymentsDao;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClientPaymentRowsKt {
    /**
     * The second argument is copied unchanged into every row; a null receiver fails the Kotlin
     * null check.
     */
    public static final ArrayList toPaymentRows(ClientPaymentsDao clientPaymentsDao, String str) {
        Intrinsics.checkNotNullParameter(clientPaymentsDao, "<this>");
        Iterable<ClientPaymentsDao.ClientPaymentsDaoItem> payments = clientPaymentsDao.getPayments();
        // Pre-sizes the list to the payment count, or to 10 when the payments are not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(payments, 10));
        for (ClientPaymentsDao.ClientPaymentsDaoItem clientPaymentsDaoItem : payments) {
            ClientPaymentsDao.Order order = clientPaymentsDaoItem.getOrder();
            String str2 = null;
            if (order != null) {
                Iterable<ClientPaymentsDao.OrderLine> orderLines = order.getOrderLines();
                if (orderLines != null) {
                    // Uses the first package name found on the order lines.
                    for (ClientPaymentsDao.OrderLine orderLine : orderLines) {
                        // Once a name is found, later lines are still visited but skipped; the
                        // name stays null when the order is missing or no line has a named
                        // package.
                        if (str2 == null) {
                            ClientPaymentsDao.Package packageX = orderLine.getPackageX();
                            if ((packageX != null ? packageX.getName() : null) != null) {
                                str2 = orderLine.getPackageX().getName();
                            }
                        }
                    }
                }
            }
            String reformatIsoDate = DateTimeUtils.reformatIsoDate(clientPaymentsDaoItem.getPaidAt(), "dd-MM-yyyy");
            String currencySymbol = ColorResolver.currentCurrency().getSymbol();
            // The symbol follows the price's string form directly, with no space between them.
            String price = clientPaymentsDaoItem.getFinalPrice() + currencySymbol;
            // If reformatIsoDate returns null, this throws NullPointerException and no list is
            // returned.
            Intrinsics.checkNotNull(reformatIsoDate);
            arrayList.add(new ClientPayment(str2, price, reformatIsoDate, str));
        }
        return ViewExtensionsKt.copyList(arrayList);
    }
}
