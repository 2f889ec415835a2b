package com.alteren

import androidx.lifecycle.MutableLiveData
import com.alteren.network.responsedaos.ClientInstallmentsDao
import com.alteren.network.responsedaos.ClientPaymentsDao
import com.alteren.network.responsedaos.ClientsDao

/**
 * The payments of the client shown in the profile, for one tab at a time: invoices, unpaid
 * invoices or installments, as ClientPayment rows.
 */
class ClientPaymentsViewModel : ReactiveViewModel() {
    @JvmField
    var client: ClientsDao.Client? = null

    /** The row picked last. */
    @JvmField
    var selectedPayment: Any? = null

    @JvmField
    val payments = MutableLiveData<List<ClientPayment>>()

    /** The payment status filter ("paid" or "not_paid") chosen in the transactions filter. */
    @JvmField
    val currentSubscriptionFilter = MutableLiveData<String>()

    /** The tab loaded last; asking for it again does not send the request again. */
    private var lastFilter: PaymentFilter? = null

    /** Loads the invoices of a newly shown client. */
    fun reloadPayments() {
        lastFilter = null
        getClientPayments(PaymentFilter.INVOICES)
    }

    fun getClientPayments(filter: PaymentFilter) {
        val client = client ?: return
        if (filter == lastFilter) {
            return
        }
        lastFilter = filter
        // A failed request lets the same tab ask again; a list that arrives after another tab was
        // asked for is dropped.
        val failed = { error: Any? -> if (lastFilter == filter) lastFilter = null; onError(error as ErrorResult) }
        val api = (getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
        when (filter) {
            PaymentFilter.INVOICES -> subscribe(api.getClientInvoices(client.id), { dao: Any? ->
                if (filter != lastFilter) return@subscribe Unit
                // Each invoice its own status: a paid one carries the time it was paid.
                val items = (dao as ClientPaymentsDao).payments
                payments.value = ClientPaymentRowsKt.toPaymentRows(dao, "paid").filterIsInstance<ClientPayment>().mapIndexed { i, row ->
                    if (items[i].paidAt.isNullOrEmpty()) ClientPayment(row.packageName, row.price, row.date, "not_paid") else row
                }
            }, failed)
            PaymentFilter.UNPAID -> subscribe(api.getClientUnpaidInvoices(client.id), { dao: Any? ->
                if (filter != lastFilter) return@subscribe Unit
                payments.value = ClientPaymentRowsKt.toPaymentRows(dao as ClientPaymentsDao, "not_paid").filterIsInstance<ClientPayment>()
            }, failed)
            PaymentFilter.INSTALLMENTS -> subscribe(api.getClientInstallments(client.id), { dao: Any? ->
                if (filter != lastFilter) return@subscribe Unit
                val symbol = ColorResolver.currentCurrency().symbol
                payments.value = (dao as ClientInstallmentsDao).installments.map {
                    ClientPayment(
                        it.packages?.firstOrNull()?.packageX?.name,
                        it.price + symbol,
                        DateTimeUtils.reformatIsoDate(it.initialPayDate, "dd-MM-yyyy"),
                        it.paymentStatus
                    )
                }
            }, failed)
        }
    }
}
