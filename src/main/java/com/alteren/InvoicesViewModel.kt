package com.alteren

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.alteren.admin.R
import com.alteren.network.responsedaos.InvoicesResponseDao
import org.joda.time.DateTime

/**
 * The invoices screen: the invoices created between two dates (getInvoices), all of them or only
 * the unpaid ones, narrowed by a search text. listState holds the rows to show; it follows the
 * loaded invoices, the chosen type and the search text.
 */
class InvoicesViewModel : ReactiveViewModel() {
    /** First day of the range; the same day a month ago at first. */
    @JvmField
    val fromDateState = MutableLiveData<DateTime>(DateTime.now().withTimeAtStartOfDay().minusMonths(1))

    /** Last day of the range (included); today at first. */
    @JvmField
    val toDateState = MutableLiveData<DateTime>(DateTime.now().withTimeAtStartOfDay())

    /** The id of the chosen tab: ALL_INVOICES or UNPAID_INVOICES. */
    @JvmField
    val typeState = MutableLiveData<Int>(ALL_INVOICES)

    /** The search text; empty shows every invoice of the type. */
    @JvmField
    val searchQuery = MutableLiveData<String>("")

    /** The invoices of the range, as loaded last. */
    @JvmField
    val invoices = MutableLiveData<ArrayList<InvoicesResponseDao.Invoice>?>()

    /** Set (and cleared straight after) when invoices of the list changed in place, e.g. one was cancelled. */
    @JvmField
    val invoiceListEvent = MutableLiveData<InvoiceList?>()

    /** The rows to show. */
    @JvmField
    val listState = MediatorLiveData<ItemsState>()

    /**
     * The string resource of a message for the screen to show. It is set and cleared at once, so
     * only the observers of the moment get it and it is not shown again.
     */
    @JvmField
    val messages = MutableLiveData<Int?>()

    init {
        listState.addSource(invoices) { updateList(it) }
        listState.addSource(typeState) { updateList(invoices.value) }
        listState.addSource(searchQuery) { updateList(invoices.value) }
        // The cleared event (null) changes nothing.
        listState.addSource(invoiceListEvent) { event -> if (event != null) updateList(event.invoices) }
    }

    private fun updateList(list: List<InvoicesResponseDao.Invoice>?) {
        listState.value = ItemsState(filterInvoices(list.orEmpty(), typeState.value ?: ALL_INVOICES, searchQuery.value.orEmpty()))
    }

    private fun showMessage(stringRes: Int) {
        messages.value = stringRes
        messages.value = null
    }

    /** Requests the invoices of the range; onLoaded gets the InvoicesResponseDao. */
    fun loadInvoices(onLoaded: (Any?) -> Any?) {
        val api = (getFlavorRepository() as ApiClient).getService(ApiEndpoint.defaultBaseUrl)
        subscribe(api.getInvoices(formatQueryDate(fromDateState.value), formatQueryDate(toDateState.value)), onLoaded, null)
    }

    /** Takes a new first day unless it is after the last day; returns whether it was taken. */
    fun setFromDate(date: DateTime): Boolean {
        val to = toDateState.value
        if (to != null && date.toLocalDate().isAfter(to.toLocalDate())) {
            showMessage(R.string.Invalid_date_range)
            return false
        }
        fromDateState.value = date.withTimeAtStartOfDay()
        return true
    }

    /** Takes a new last day unless it is before the first day; returns whether it was taken. */
    fun setToDate(date: DateTime): Boolean {
        val from = fromDateState.value
        if (from != null && date.toLocalDate().isBefore(from.toLocalDate())) {
            showMessage(R.string.Invalid_date_range)
            return false
        }
        toDateState.value = date.withTimeAtStartOfDay()
        return true
    }

    companion object {
        /** Tab ids of the invoice type selector. */
        const val ALL_INVOICES = 1
        const val UNPAID_INVOICES = 2

        /**
         * The invoices of the type whose number or customer name contains the query (ignoring
         * case and surrounding blanks), in their order.
         */
        @JvmStatic
        fun filterInvoices(invoices: List<InvoicesResponseDao.Invoice>, type: Int, query: String): ArrayList<InvoicesResponseDao.Invoice> {
            val text = query.trim()
            return ArrayList(invoices.filter { invoice ->
                (type != UNPAID_INVOICES || isUnpaid(invoice)) && (text.isEmpty()
                        || invoice.invoiceNumber?.contains(text, true) == true
                        || invoice.customerName?.contains(text, true) == true)
            })
        }

        /** A cancelled invoice is not owed, so it is never unpaid. */
        @JvmStatic
        fun isUnpaid(invoice: InvoicesResponseDao.Invoice): Boolean {
            val status = invoice.paymentStatus
            return !invoice.cancelled && (status.equals("unpaid", true) || status.equals("not_paid", true))
        }

        /** A date of the range as the header shows it, e.g. 05-03-2024. */
        @JvmStatic
        fun formatDate(date: DateTime?): String = DateTimeUtils.formatDayMonthYear(date)

        /** A date as the invoices query takes it, e.g. 2024-03-05; null leaves the bound open. */
        @JvmStatic
        fun formatQueryDate(date: DateTime?): String? = date?.toString("yyyy-MM-dd")
    }
}
