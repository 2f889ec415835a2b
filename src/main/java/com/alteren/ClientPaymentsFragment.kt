/*
 * Lists a client's payments under a three-tab header for installments, invoices and unpaid
 * invoices, where each tab asks the view model for payments with its PaymentFilter. onCreate hands
 * the client from fragmentModel to ClientPaymentsViewModel and reloads only when the client
 * changed. onViewCreated builds the header, installs a ModelRecyclerAdapter fed from the view
 * model's payments LiveData, and records row clicks as selectedPayment. All tab styling goes
 * through selectTab, which resets every tab before highlighting one.
 */
package com.alteren

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.alteren.ui.clients.profile.payments.ClientPaymentRowView
import com.alteren.network.responsedaos.ClientsDao
import com.alteren.admin.R

class ClientPaymentsFragment : BaseListFragment<ClientPaymentsViewModel, Any?, Parcelable>() {
    /**
     * Obtained through viewModels(), so the instance is scoped to this fragment and survives
     * configuration changes, which lets onCreate compare against the client already held.
     */
    override val viewModel: ClientPaymentsViewModel by viewModels()

    override fun createItemView(viewType: Int): ModelView<*> = ClientPaymentRowView(requireContext())

    /**
     * Alias for viewModel, used by the adapter callback and the payments observer.
     */
    val mViewModel: ClientPaymentsViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paymentsViewModel = mViewModel
        // fragmentModel must be a ClientsDao.Client; null or any other type makes this cast throw.
        val client = fragmentModel as ClientsDao.Client
        // Equality is checked before assigning, so a recreated fragment for the same client reuses
        // the loaded payments while a different client triggers reloadPayments.
        val unchanged = client == paymentsViewModel.client
        paymentsViewModel.client = client
        if (!unchanged) {
            paymentsViewModel.reloadPayments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshEnabled = false
        recyclerView.isEnabled = false
        // Inflated without a parent; it is added to headerContainer only after all three tab views
        // are found.
        val clientPaymentsHeaderView = layoutInflater.inflate(R.layout.header_fragment_payment, null, false)
        // Id of the header view being looked up, reported if it is missing
        var missingViewId = R.id.clientPaymentsHeaderInstallmentsTv
        val installmentsTv = ViewUtils.findChildViewById<TextView>(
            R.id.clientPaymentsHeaderInstallmentsTv,
            clientPaymentsHeaderView
        )
        // missingViewId is moved ahead before each lookup so the exception at the end names the
        // first absent tab view.
        if (installmentsTv != null) {
            missingViewId = R.id.clientPaymentsHeaderInvoicesTv
            val invoicesTv = ViewUtils.findChildViewById<TextView>(
                R.id.clientPaymentsHeaderInvoicesTv,
                clientPaymentsHeaderView
            )
            if (invoicesTv != null) {
                missingViewId = R.id.clientPaymentsHeaderUnpaidInvoicesTv
                val unpaidInvoicesTv = ViewUtils.findChildViewById<TextView>(
                    R.id.clientPaymentsHeaderUnpaidInvoicesTv,
                    clientPaymentsHeaderView
                )
                if (unpaidInvoicesTv != null) {
                    // ViewSupplier bundles the root and the three tabs; selectTab later reads its
                    // label, secondaryView and divider as the views to restyle.
                    val paymentsHeader =
                        ViewSupplier(
                            clientPaymentsHeaderView as LinearLayoutCompat,
                            installmentsTv,
                            invoicesTv,
                            unpaidInvoicesTv,
                            2
                        )
                    headerContainer.addView(paymentsHeader.root)
                    // Invoices is highlighted first, but no filter request is made here, so the
                    // list initially shows whatever payments the view model already holds.
                    selectTab(paymentsHeader, invoicesTv)
                    // Local to this view, so it is false again each time the view is recreated;
                    // any tab click sets it, which stops the automatic click in the observer
                    // below.
                    var tabChosen = false
                    unpaidInvoicesTv.setOnClickListener {
                        selectTab(paymentsHeader, unpaidInvoicesTv)
                        tabChosen = true
                        viewModel.getClientPayments(PaymentFilter.UNPAID)
                    }
                    invoicesTv.setOnClickListener {
                        selectTab(paymentsHeader, invoicesTv)
                        tabChosen = true
                        viewModel.getClientPayments(PaymentFilter.INVOICES)
                    }
                    installmentsTv.setOnClickListener {
                        selectTab(paymentsHeader, installmentsTv)
                        tabChosen = true
                        viewModel.getClientPayments(PaymentFilter.INSTALLMENTS)
                    }
                    // Starts empty and is filled by the observer; a row click stores its item as
                    // selectedPayment and ignores the other two callback arguments.
                    val adapter = ModelRecyclerAdapter(ArrayList<Any?>()) { item, _, _ ->
                        mViewModel.selectedPayment = item
                    }
                    // viewFactory points back at this fragment, whose createItemView returns a
                    // ClientPaymentRowView for every view type.
                    adapter.viewFactory = this
                    listAdapter = adapter; recyclerView.adapter = adapter
                    // Each update replaces the adapter list with a mutable copy. With zero or one
                    // payment and no tab chosen yet, a click is performed on secondaryView, running
                    // whatever listener it holds.
                    mViewModel.payments.observe(viewLifecycleOwner) { payments ->
                        (recyclerView.adapter as ModelRecyclerAdapter?)?.submitItems(payments.toMutableList())
                        if (payments.size <= 1 && !tabChosen)
                            paymentsHeader.secondaryView.performClick()
                    }
                    return
                }
            }
        }
        // Reached only when a tab view is missing; getResourceName turns the recorded id into its
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + clientPaymentsHeaderView.resources.getResourceName(missingViewId)
        )
    }

    companion object {
        /**
         * All three header views first lose their background and return to normal weight, then the
         * given view gets the rounded white background and bold type, so when view is one of the
         * three exactly one tab stays highlighted. secondaryView and divider must be TextViews or
         * the casts throw.
         */
        fun  selectTab(
            paymentsHeader: ViewSupplier,
            view: TextView
        ) {
            arrayListOf(
                paymentsHeader.label,
                paymentsHeader.secondaryView as TextView,
                paymentsHeader.divider as TextView
            ).forEach {
                it.background = null; it.setTypeface(null, Typeface.NORMAL)
            }
            view.apply {
                setBackgroundResource(R.drawable.rect_white_round_corners_3dp)
                setTypeface(null, Typeface.BOLD)
            }
        }
    }
}
