/*
 * Invoice list screen built on BaseListFragment. onViewCreated inflates a header with date fields,
 * a two-tab type selector, a search view and buttons, then binds them. It connects clicks, search
 * queries and tab changes to this fragment and subscribes header and row observers to the view
 * model's LiveData. Loading starts in onResume and refreshList. updateUi pushes the invoices field
 * into the view model, whose listState then drives the rows.
 */
package com.alteren;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.network.responsedaos.InvoicesResponseDao;
import com.alteren.ui.invoices.InvoiceView;
import com.alteren.view.TypTabSelector;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class InvoicesFragment extends BaseListFragment<InvoicesViewModel, InvoicesResponseDao.Invoice, Void> {
    public static final int LAYOUT_MODE = 0;
    // Private, so that Kotlin callers reach the view model itself through viewModel.
    private final ViewModelLazy viewModel;

    /** The invoices of the chosen dates as loaded last (CallbackHandler kind 15 sets them). */
    public ArrayList<InvoicesResponseDao.Invoice> invoices;

    /**
     * Nothing is built here. createViewModelLazy resolves the view model on the first getValue.
     * The inner lazy uses LazyThreadSafetyMode.NONE, so it has no locking and should first be read
     * on one thread only.
     */
    public InvoicesFragment() {
        LazyInitializer ownerInitializer = new LazyInitializer(17, this);
        Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(18, ownerInitializer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InvoicesViewModel.class), new ViewModelStoreProvider(lazyValue, 22), new ViewModelStoreProvider(lazyValue, 23), new ViewModelFactoryProvider(9, this, lazyValue));
    }

    @Override // com.alteren.BaseListFragment
    public final InvoicesViewModel getViewModel() {
        return (InvoicesViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        this.recyclerView.setBackgroundResource(com.alteren.admin.R.color.grayBackground);
        // The same pixel value is used for all three SpacingDecoration arguments.
        int spacing = DimenUtils.toPx(25);
        this.recyclerView.addItemDecoration(new SpacingDecoration(spacing, spacing, spacing));
        // Inflated with no parent and without attaching, so the header is added to headerContainer
        // by hand once every required view has been found.
        View headerView = getLayoutInflater().inflate(com.alteren.admin.R.layout.header_invoices, null, false);
        // i always holds the ID currently being looked up. If any lookup returns null, control
        // falls through to the throw at the end, which names that ID; for example, a missing
        // searchView leaves i at R.id.searchView.
        int i = com.alteren.admin.R.id.backImg;
        ImageView backImg = (ImageView) ViewLookup.findById(com.alteren.admin.R.id.backImg, headerView);
        if (backImg != null) {
            i = com.alteren.admin.R.id.createInvoiceImg;
            AppCompatImageView createInvoiceImg = (AppCompatImageView) ViewLookup.findById(com.alteren.admin.R.id.createInvoiceImg, headerView);
            if (createInvoiceImg != null) {
                i = com.alteren.admin.R.id.dateDivider;
                // dateDivider, fromDateTitleTv, subtitle and titleTv are only checked for presence
                // and are not kept.
                if (ViewLookup.findById(com.alteren.admin.R.id.dateDivider, headerView) != null) {
                    i = com.alteren.admin.R.id.fromDatePickerTv;
                    TextView fromDatePickerTv = (TextView) ViewLookup.findById(com.alteren.admin.R.id.fromDatePickerTv, headerView);
                    if (fromDatePickerTv != null) {
                        i = com.alteren.admin.R.id.fromDateTitleTv;
                        if ((TextView) ViewLookup.findById(com.alteren.admin.R.id.fromDateTitleTv, headerView) != null) {
                            i = com.alteren.admin.R.id.invoiceTypeTabSelector;
                            TypTabSelector selector = (TypTabSelector) ViewLookup.findById(com.alteren.admin.R.id.invoiceTypeTabSelector,
                                    headerView);
                            if (selector != null) {
                                i = com.alteren.admin.R.id.searchInvoiceImg;
                                AppCompatImageView searchInvoiceImg = (AppCompatImageView) ViewLookup.findById(com.alteren.admin.R.id.searchInvoiceImg,
                                        headerView);
                                if (searchInvoiceImg != null) {
                                    i = com.alteren.admin.R.id.searchView;
                                    SearchView searchView = (SearchView) ViewLookup.findById(com.alteren.admin.R.id.searchView,
                                            headerView);
                                    if (searchView != null) {
                                        i = com.alteren.admin.R.id.subtitle;
                                        if ((TextView) ViewLookup.findById(com.alteren.admin.R.id.subtitle, headerView) != null) {
                                            i = com.alteren.admin.R.id.titleTv;
                                            if ((TextView) ViewLookup.findById(com.alteren.admin.R.id.titleTv, headerView) != null) {
                                                i = com.alteren.admin.R.id.toDatePickerTv;
                                                TextView toDatePickerTv = (TextView) ViewLookup.findById(com.alteren.admin.R.id.toDatePickerTv,
                                                        headerView);
                                                if (toDatePickerTv != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) headerView;
                                                    HeaderInvoicesBinding bind = new HeaderInvoicesBinding(layout, backImg, createInvoiceImg,
                                                            fromDatePickerTv, selector, searchInvoiceImg, searchView, toDatePickerTv);
                                                    this.headerContainer.addView(layout);
                                                    // Two tabs: id 1, Invoices, starts selected, and id
                                                    // 2, Unpaid invoices, does not.
                                                    Integer integer = 1;
                                                    String s = getString(com.alteren.admin.R.string.Invoices);
                                                    FormOption option = new FormOption(integer, s, true, null, null, 56);
                                                    Integer integer1 = 2;
                                                    String s1 = getString(com.alteren.admin.R.string.Unpaid_invoices);
                                                    ArrayList list = CollectionsKt.arrayListOf(new FormOption[]{option,
                                                            new FormOption(integer1, s1, false, null, null, 56)});
                                                    selector.setModel(new TabSelectorModel(list));
                                                    // When there is no adapter yet, the full-width row
                                                    // setting is skipped.
                                                    ModelRecyclerAdapter modelRecyclerAdapter = (ModelRecyclerAdapter) getListAdapter();
                                                    if (modelRecyclerAdapter != null) {
                                                        modelRecyclerAdapter.matchParentWidth = true;
                                                    }
                                                    this.emptyTv.setText(getString(com.alteren.admin.R.string.No_invoices_found));
                                                    // 1 is Gravity.CENTER_HORIZONTAL.
                                                    this.emptyTv.setGravity(1);
                                                    TextView textView = this.emptyTv;
                                                    Context context = requireContext();
                                                    ThreadLocal threadLocal = FontLoader.TEMP_VALUE;
                                                    // A restricted context gets a null typeface, so the
                                                    // TextView keeps its default font.
                                                    textView.setTypeface(context.isRestricted() ? null
                                                            : FontLoader.loadFont(context,
                                                            com.alteren.admin.R.font.roboto_regular,
                                                            new TypedValue(), 0, null, false, true));
                                                    this.emptyTv.setTextColor(ContextCompat.getColor(context, com.alteren.admin.R.color.darkTextColor));
                                                    // InvoicesClickListener kinds 0 to 3 are attached to
                                                    // back, from date, to date and create invoice.
                                                    backImg.setOnClickListener(new InvoicesClickListener(this, 0));
                                                    searchInvoiceImg.setOnClickListener(new ClickDispatcher(13, bind, this));
                                                    RecyclerView recyclerView = this.recyclerView;
                                                    // Throws if the list has no RecyclerView at this
                                                    // point.
                                                    NullChecks.checkExpression("recyclerView", recyclerView);
                                                    FragmentExtensions.setBottomPadding(DimenUtils.toPx(15), recyclerView);
                                                    searchView.setOnQueryTextListener(new QueryListener(8, this));
                                                    InvoicesViewModel model = getViewModel();
                                                    // HeaderObserver kinds 2, 3, 0 and 1 keep the header
                                                    // in step with listState, typeState, fromDateState
                                                    // and toDateState.
                                                    HeaderObserver observer = new HeaderObserver(bind, 2);
                                                    FragmentExtensions.observe(this, model.listState, observer);
                                                    // The rows follow listState too.
                                                    FragmentExtensions.observe(this, model.listState, new CallbackHandler(16, this));
                                                    selector.setListener(new InvoicesCallback(this, 4));
                                                    fromDatePickerTv.setOnClickListener(new InvoicesClickListener(this, 1));
                                                    toDatePickerTv.setOnClickListener(new InvoicesClickListener(this, 2));
                                                    createInvoiceImg.setOnClickListener(new InvoicesClickListener(this, 3));
                                                    InvoicesViewModel model1 = getViewModel();
                                                    HeaderObserver observer1 = new HeaderObserver(bind, 3);
                                                    FragmentExtensions.observe(this, model1.typeState, observer1);
                                                    InvoicesViewModel model2 = getViewModel();
                                                    HeaderObserver observer2 = new HeaderObserver(bind, 0);
                                                    FragmentExtensions.observe(this, model2.fromDateState, observer2);
                                                    InvoicesViewModel model3 = getViewModel();
                                                    HeaderObserver observer3 = new HeaderObserver(bind, 1);
                                                    FragmentExtensions.observe(this, model3.toDateState, observer3);
                                                    // Messages are observed as events through
                                                    // observeEvent, not as plain LiveData values.
                                                    FragmentExtensions.observeEvent(this, getViewModel().messages, new InvoicesCallback(this, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of the ID that was being looked up when the
        // check failed.
        String s = "Missing required view with ID: ".concat(headerView.getResources().getResourceName(i));
        throw new NullPointerException(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again each time the screen returns to the
        // front.
        loadInvoices();
    }

    /** Pulling the list down loads the invoices again. */
    @Override // com.alteren.BaseListFragment
    public final void refreshList() {
        loadInvoices();
    }

    /** Requests the invoices of the chosen dates; CallbackHandler kind 15 takes the response. */
    public final void loadInvoices() {
        getViewModel().loadInvoices(new CallbackHandler(15, this));
    }

    /** Hands the loaded invoices to the view model, whose listState gives the rows to show. */
    public final void updateUi() {
        // invoices is passed as it stands, even when it is still null before the first load.
        getViewModel().invoices.setValue(this.invoices);
    }

    @Override // com.alteren.BaseListFragment
    public final ModelView createItemView(int i) {
        // The view type is ignored, so every row is an InvoiceView whose cancel click goes to
        // InvoicesCallback kind 0.
        InvoiceView view = new InvoiceView(requireContext(), null, 0);
        view.setOnCancelClicked(new InvoicesCallback(this, 0));
        return view;
    }
}
