/*
 * Drives a form for selling a subscription: each control on the inflated layout is tied to one
 * state held by RetailViewModel. Values flow from the state into the view through collectState,
 * and user edits flow back through listeners or text watchers. createBinding inflates the layout
 * and gathers its views. onViewCreated reads the binding from this.binding and wires every
 * control, the rows, the selected client from a second view model, and the bottom buttons. Both
 * view models are created lazily on first access. The static helpers take their fragment and views
 * as parameters instead of reading fields.
 */
package com.alteren;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.AdminTextInputLayout;
import com.alteren.view.ChainConstraintLayout;
import com.alteren.view.CreateClassRowView;
import com.alteren.view.TypRadioGroup;
import com.alteren.view.TypSpinner;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class RetailSubscriptionFragment extends BaseFragment<RetailViewModel, Void, Parcelable> {
    /**
     * View model for the form, created on the first getValue from the owner lazy built in the
     * constructor.
     */
    public final Lazy viewModelLazy;
    /**
     * Supplies selectedClient, which onViewCreated observes as LiveData through a
     * RetailRowUpdater.
     */
    public final Lazy clientSelectionViewModelLazy;

    public RetailSubscriptionFragment() {
        RetailFragmentProducer ownerProducer = new RetailFragmentProducer(this, 3);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must not be resolved from two
        // threads at once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(23, ownerProducer));
        // createViewModelLazy takes the view-model class and then producers for the store, the
        // creation extras and the factory; all three receive the same owner lazy.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RetailViewModel.class), new ViewModelStoreProvider(owner, 26), new ViewModelStoreProvider(owner, 27), new ViewModelFactoryProvider(12, this, owner));
        // Built from three RetailFragmentProducer instances instead of the owner lazy, so this
        // view model is not tied to the owner used for RetailViewModel.
        this.clientSelectionViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClientSelectionViewModel.class), new RetailFragmentProducer(this, 0), new RetailFragmentProducer(this, 1), new RetailFragmentProducer(this, 2));
    }

    /**
     * Fills the group from list, sends selections to state through the listener, and collects
     * state back into the group; the collection is tied to the fragment passed in, since the
     * method is static.
     */
    public static void bindRadioGroup(RetailSubscriptionFragment fragment, TypRadioGroup tabsRadioButton, T10 state, ArrayList list) {
        tabsRadioButton.setModel(new RadioGroupModel(list));
        tabsRadioButton.setListener(new TaggedDispatcher(12, null, state));
        ViewExtensionsKt.collectState(fragment, state, new CallbackHandler(19, tabsRadioButton));
    }

    /**
     * Writes a picked value and its subtitle text into the row's current model; a null obj leaves
     * the row unchanged, as does a row that has no model yet.
     */
    public static void updateRow(CreateClassRowView createClassRowView, Object obj, String str) {
        if (obj == null) {
            return;
        }
        ClassEditorRowModel model = createClassRowView.getModel();
        if (model != null) {
            model.value = obj;
            model.subtitle = new TextSource(str);
            // The model was changed in place, so the row is given the same, updated instance
            // again.
            createClassRowView.setModel(model);
        }
    }

    /**
     * Keeps checkBox and state in step both ways; view, when given, goes to the collector with the
     * box (discountLayout or installmentsLayout here), while createInvoiceSwitch passes null.
     */
    public final void bindCheckBox(CheckBox checkBox, T10 state, View view) {
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(3, state));
        ViewExtensionsKt.collectState(this, state, new CaseDispatcher(17, checkBox, view));
    }

    /** Closes the form: back to the screen it was opened from, while it is attached. */
    public final void dismissSafely() {
        // isAdded is false once the fragment has been removed from its host, so a late call does
        // not pop the back stack a second time.
        if (isAdded()) {
            ModelFragment.popBack(this);
        }
    }

    @Override
    public final RetailViewModel getViewModel() {
        // Each call returns the instance held by viewModelLazy, so the many calls in onViewCreated
        // all reach one view model.
        return (RetailViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // this.binding is not assigned in this class; createBinding is what builds a
        // FragmentRetailBinding, and a null binding here leaves the whole form unwired.
        FragmentRetailBinding binding = (FragmentRetailBinding) this.binding;
        if (binding == null) {
            return;
        }
        // Each clickable target gets its own RetailClickListener with a distinct integer, 0 to 5
        // across this method, with the date fields below taking 2 and 1.
        binding.backImg.setOnClickListener(new RetailClickListener(this, 0));
        binding.customerRow.setOnClickListener(new RetailClickListener(this, 3));
        binding.subscriptionRow.setOnClickListener(new RetailClickListener(this, 4));
        binding.packageOptionRow.setOnClickListener(new RetailClickListener(this, 5));
        TypRadioGroup typRadioGroup = binding.invoiceTypeTabSelector;
        String string = getString(com.alteren.admin.R.string.Retail);
        // The tab options carry 1 and 2 as their first argument, in display order, for invoice
        // type, payment status and payment method alike.
        bindRadioGroup(this, typRadioGroup, getViewModel().invoiceType, gh.L(new FormOption[]{new FormOption(1, string, false, null, null, 60), new FormOption(2, getString(com.alteren.admin.R.string.Corporate), false, null, null, 60)}));
        bindRadioGroup(this, binding.paymentStatusTabSelector, getViewModel().paymentStatus, gh.L(new FormOption[]{new FormOption(1, getString(com.alteren.admin.R.string.Paid), false, null, null, 60), new FormOption(2, getString(com.alteren.admin.R.string.Unpaid), false, null, null, 60)}));
        bindRadioGroup(this, binding.paymentMethodTabSelector, getViewModel().paymentMethod, gh.L(new FormOption[]{new FormOption(1, getString(com.alteren.admin.R.string.Cash), false, null, null, 60), new FormOption(2, getString(com.alteren.admin.R.string.POS), false, null, null, 60)}));
        RetailViewModel viewModel = getViewModel();
        TypSpinner typSpinner = binding.discountTypeSpinner;
        // Discount options carry 1 for Amount and 0 for Percentage, unlike the 1 and 2 pairs of
        // the tab selectors.
        typSpinner.setModel(gh.L(new FormOption[]{new FormOption(1, getString(com.alteren.admin.R.string.Amount), false, null, null, 60), new FormOption(0, getString(com.alteren.admin.R.string.Percentage), false, null, null, 60)}));
        // Spinner changes go through RetailRowUpdater with the binding, while incoming
        // discountType values reach the spinner separately through the collector on the next line.
        typSpinner.setOnSpinnerSelectionChange(new RetailRowUpdater(this, binding, 3));
        ViewExtensionsKt.collectState(this, viewModel.discountType, new CallbackHandler(21, typSpinner));
        // The four integer fields share bindNumberInput, which seeds the text before attaching the
        // watcher.
        bindNumberInput(binding.installmentsNumberTextInput, getViewModel().installmentsNumber);
        bindNumberInput(binding.installmentsPeriodTextInput, getViewModel().installmentsPeriod);
        bindNumberInput(binding.durationTextInput, getViewModel().duration);
        bindNumberInput(binding.sessionsTextInput, getViewModel().sessions);
        // Price, unpaid amount and discount are wired here instead: a collector writes into the
        // EditText, and a HintTextWatcher sends edits back to the same state.
        TextView et = binding.priceTextInput.getEt();
        ViewExtensionsKt.collectState(this, getViewModel().price, new CallbackHandler(20, et));
        et.addTextChangedListener(new HintTextWatcher(et, getViewModel().price, null, 1));
        TextView et2 = binding.unpaidAmountInput.getEt();
        ViewExtensionsKt.collectState(this, getViewModel().unpaidAmount, new CallbackHandler(20, et2));
        et2.addTextChangedListener(new HintTextWatcher(et2, getViewModel().unpaidAmount, null, 1));
        TextView et3 = binding.discountTextInput;
        ViewExtensionsKt.collectState(this, getViewModel().discount, new CallbackHandler(20, et3));
        // Only the discount watcher gets a TextTransform as its third argument; price and unpaid
        // amount pass null there.
        et3.addTextChangedListener(new HintTextWatcher(et3, getViewModel().discount, new TextTransform(3), 1));
        // The view given with each switch is the layout grouped with it; the invoice switch has
        // none.
        bindCheckBox(binding.discountSwitch, getViewModel().discountEnabled, binding.discountLayout);
        bindCheckBox(binding.installmentsSwitch, getViewModel().installmentsEnabled, binding.installmentsLayout);
        bindCheckBox(binding.createInvoiceSwitch, getViewModel().createInvoice, null);
        binding.endDateTv.setOnClickListener(new RetailClickListener(this, 1));
        binding.startDateTv.setOnClickListener(new RetailClickListener(this, 2));
        // Total price, both dates and the unpaid-amount visibility are only collected into the
        // binding, with no listener sending changes back.
        ViewExtensionsKt.collectState(this, getViewModel().totalPrice, new RetailBindingUpdater(binding, 0));
        ViewExtensionsKt.collectState(this, getViewModel().startDate, new RetailBindingUpdater(binding, 1));
        ViewExtensionsKt.collectState(this, getViewModel().endDate, new RetailBindingUpdater(binding, 2));
        ViewExtensionsKt.collectState(this, getViewModel().unpaidAmountVisible, new RetailBindingUpdater(binding, 3));
        // Subscription and package option come from RetailViewModel as collected state, while the
        // client comes from ClientSelectionViewModel as LiveData.
        ViewExtensionsKt.collectState(this, getViewModel().selectedSubscription, new RetailRowUpdater(this, binding, 0));
        ViewExtensionsKt.collectState(this, getViewModel().selectedPackageOption, new RetailRowUpdater(this, binding, 1));
        ViewExtensionsKt.observeLiveData(this, ((ClientSelectionViewModel) this.clientSelectionViewModelLazy.getValue()).selectedClient, new RetailRowUpdater(this, binding, 2));
        // The view model's events are observed as LiveData and handled by RetailEventHandler with
        // this fragment.
        ViewExtensionsKt.observeLiveData(this, getViewModel().events, new RetailEventHandler(this, 2));
        // The layout gives the buttons no texts: Cancel on the left (action 1), Sell on the right
        // (action 2).
        ButtonsModel buttonsModel = new ButtonsModel();
        buttonsModel.leftTextRes = com.alteren.admin.R.string.Cancel;
        buttonsModel.leftStyle = 5;
        buttonsModel.rightTextRes = com.alteren.admin.R.string.retail_sell;
        buttonsModel.rightStyle = 2;
        binding.buttonsView.setModel(buttonsModel);
        // Clicks on either button reach SubscriptionPurchaseHandler, which receives the fragment.
        binding.buttonsView.setOnClickListener(new SubscriptionPurchaseHandler(this, 2));
    }

    // Looks up every required view and reports the first missing ID.
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent and without attaching, so the root stands alone; it must be a
        // ScrollView because it is cast to one when the binding is built.
        View inflate = getLayoutInflater().inflate(com.alteren.admin.R.layout.fragment_retail, null, false);
        // i always holds the ID about to be checked, so when a check yields null the nesting falls
        // through to the throw with i naming that view. For example, a layout without
        // discountSwitch ends with i set to R.id.discountSwitch.
        int i = com.alteren.admin.R.id.autoRenewalCb;
        // autoRenewalCb, autoRenewalLayout and remarksEt are only checked for presence and are not
        // passed to the binding.
        if ((CheckBox) Ih.o(com.alteren.admin.R.id.autoRenewalCb, inflate) != null) {
            i = com.alteren.admin.R.id.autoRenewalLayout;
            if ((LinearLayout) Ih.o(com.alteren.admin.R.id.autoRenewalLayout, inflate) != null) {
                i = com.alteren.admin.R.id.backImg;
                ImageView backImg = (ImageView) Ih.o(com.alteren.admin.R.id.backImg, inflate);
                if (backImg != null) {
                    i = com.alteren.admin.R.id.buttonsView;
                    ButtonsView buttonsView = (ButtonsView) Ih.o(com.alteren.admin.R.id.buttonsView, inflate);
                    if (buttonsView != null) {
                        i = com.alteren.admin.R.id.createInvoiceSwitch;
                        CheckBox createInvoiceSwitch = (CheckBox) Ih.o(com.alteren.admin.R.id.createInvoiceSwitch, inflate);
                        if (createInvoiceSwitch != null) {
                            i = com.alteren.admin.R.id.customerRow;
                            CreateClassRowView customerRow = (CreateClassRowView) Ih.o(com.alteren.admin.R.id.customerRow, inflate);
                            if (customerRow != null) {
                                i = com.alteren.admin.R.id.discountLayout;
                                ChainConstraintLayout discountLayout = (ChainConstraintLayout) Ih.o(com.alteren.admin.R.id.discountLayout, inflate);
                                if (discountLayout != null) {
                                    i = com.alteren.admin.R.id.discountSwitch;
                                    AppCompatCheckBox discountSwitch = (AppCompatCheckBox) Ih.o(com.alteren.admin.R.id.discountSwitch, inflate);
                                    if (discountSwitch != null) {
                                        i = com.alteren.admin.R.id.discountTextInput;
                                        AppCompatEditText discountTextInput = (AppCompatEditText) Ih.o(com.alteren.admin.R.id.discountTextInput, inflate);
                                        if (discountTextInput != null) {
                                            i = com.alteren.admin.R.id.discountTypeSpinner;
                                            TypSpinner discountTypeSpinner = (TypSpinner) Ih.o(com.alteren.admin.R.id.discountTypeSpinner, inflate);
                                            if (discountTypeSpinner != null) {
                                                i = com.alteren.admin.R.id.durationTextInput;
                                                AdminTextInputLayout durationTextInput = (AdminTextInputLayout) Ih.o(com.alteren.admin.R.id.durationTextInput, inflate);
                                                if (durationTextInput != null) {
                                                    i = com.alteren.admin.R.id.endDateTv;
                                                    AppCompatTextView endDateTv = (AppCompatTextView) Ih.o(com.alteren.admin.R.id.endDateTv, inflate);
                                                    if (endDateTv != null) {
                                                        i = com.alteren.admin.R.id.installmentsLayout;
                                                        ChainConstraintLayout installmentsLayout = (ChainConstraintLayout) Ih.o(com.alteren.admin.R.id.installmentsLayout, inflate);
                                                        if (installmentsLayout != null) {
                                                            i = com.alteren.admin.R.id.installmentsNumberTextInput;
                                                            AdminTextInputLayout installmentsNumberTextInput = (AdminTextInputLayout) Ih.o(com.alteren.admin.R.id.installmentsNumberTextInput, inflate);
                                                            if (installmentsNumberTextInput != null) {
                                                                i = com.alteren.admin.R.id.installmentsPeriodTextInput;
                                                                AdminTextInputLayout installmentsPeriodTextInput = (AdminTextInputLayout) Ih.o(com.alteren.admin.R.id.installmentsPeriodTextInput, inflate);
                                                                if (installmentsPeriodTextInput != null) {
                                                                    i = com.alteren.admin.R.id.installmentsSwitch;
                                                                    CheckBox installmentsSwitch = (CheckBox) Ih.o(com.alteren.admin.R.id.installmentsSwitch, inflate);
                                                                    if (installmentsSwitch != null) {
                                                                        i = com.alteren.admin.R.id.invoiceTypeTabSelector;
                                                                        TypRadioGroup invoiceTypeTabSelector = (TypRadioGroup) Ih.o(com.alteren.admin.R.id.invoiceTypeTabSelector, inflate);
                                                                        if (invoiceTypeTabSelector != null) {
                                                                            i = com.alteren.admin.R.id.packageOptionRow;
                                                                            CreateClassRowView packageOptionRow = (CreateClassRowView) Ih.o(com.alteren.admin.R.id.packageOptionRow, inflate);
                                                                            if (packageOptionRow != null) {
                                                                                i = com.alteren.admin.R.id.paymentMethodTabSelector;
                                                                                TypRadioGroup paymentMethodTabSelector = (TypRadioGroup) Ih.o(com.alteren.admin.R.id.paymentMethodTabSelector, inflate);
                                                                                if (paymentMethodTabSelector != null) {
                                                                                    i = com.alteren.admin.R.id.paymentStatusTabSelector;
                                                                                    TypRadioGroup paymentStatusTabSelector = (TypRadioGroup) Ih.o(com.alteren.admin.R.id.paymentStatusTabSelector, inflate);
                                                                                    if (paymentStatusTabSelector != null) {
                                                                                        i = com.alteren.admin.R.id.priceTextInput;
                                                                                        AdminTextInputLayout priceTextInput = (AdminTextInputLayout) Ih.o(com.alteren.admin.R.id.priceTextInput, inflate);
                                                                                        if (priceTextInput != null) {
                                                                                            i = com.alteren.admin.R.id.remarksEt;
                                                                                            if ((AppCompatEditText) Ih.o(com.alteren.admin.R.id.remarksEt, inflate) != null) {
                                                                                                i = com.alteren.admin.R.id.sessionsTextInput;
                                                                                                AdminTextInputLayout sessionsTextInput = (AdminTextInputLayout) Ih.o(com.alteren.admin.R.id.sessionsTextInput, inflate);
                                                                                                if (sessionsTextInput != null) {
                                                                                                    i = com.alteren.admin.R.id.startDateTv;
                                                                                                    AppCompatTextView startDateTv = (AppCompatTextView) Ih.o(com.alteren.admin.R.id.startDateTv, inflate);
                                                                                                    if (startDateTv != null) {
                                                                                                        i = com.alteren.admin.R.id.subscriptionRow;
                                                                                                        CreateClassRowView subscriptionRow = (CreateClassRowView) Ih.o(com.alteren.admin.R.id.subscriptionRow, inflate);
                                                                                                        if (subscriptionRow != null) {
                                                                                                            i = com.alteren.admin.R.id.totaValueTv;
                                                                                                            TextView totaValueTv = (TextView) Ih.o(com.alteren.admin.R.id.totaValueTv, inflate);
                                                                                                            if (totaValueTv != null) {
                                                                                                                i = com.alteren.admin.R.id.totalPriceLayout;
                                                                                                                ChainConstraintLayout totalPriceLayout = (ChainConstraintLayout) Ih.o(com.alteren.admin.R.id.totalPriceLayout, inflate);
                                                                                                                if (totalPriceLayout != null) {
                                                                                                                    i = com.alteren.admin.R.id.unpaidAmountInput;
                                                                                                                    AdminTextInputLayout unpaidAmountInput = (AdminTextInputLayout) Ih.o(com.alteren.admin.R.id.unpaidAmountInput, inflate);
                                                                                                                    if (unpaidAmountInput != null) {
                                                                                                                        i = com.alteren.admin.R.id.unpaidAmountLayout;
                                                                                                                        LinearLayoutCompat unpaidAmountLayout = (LinearLayoutCompat) Ih.o(com.alteren.admin.R.id.unpaidAmountLayout, inflate);
                                                                                                                        if (unpaidAmountLayout != null) {
                                                                                                                            // Arguments go in the binding constructor's order.
                                                                                                                            // Several share a type (six AdminTextInputLayouts,
                                                                                                                            // three TypRadioGroups, three CreateClassRowViews,
                                                                                                                            // three ChainConstraintLayouts), so swapping two of
                                                                                                                            // them would still compile but bind the wrong view.
                                                                                                                            return new FragmentRetailBinding((ScrollView) inflate, backImg, buttonsView, createInvoiceSwitch, customerRow, discountLayout, discountSwitch, discountTextInput, discountTypeSpinner, durationTextInput, endDateTv, installmentsLayout, installmentsNumberTextInput, installmentsPeriodTextInput, installmentsSwitch, invoiceTypeTabSelector, packageOptionRow, paymentMethodTabSelector, paymentStatusTabSelector, priceTextInput, sessionsTextInput, startDateTv, subscriptionRow, totaValueTv, totalPriceLayout, unpaidAmountInput, unpaidAmountLayout);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message ends with
        // something like :id/discountSwitch.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Writes the state's current value into the field at once as its decimal string, e.g. 12
     * becomes "12", or null when unset; a non-Integer value fails the cast. Later values arrive
     * through the collector, and typing goes back through NumberTextWatcher.
     */
    public final void bindNumberInput(AdminTextInputLayout textInput, T10 state) {
        Integer value = (Integer) state.g();
        textInput.setText(value != null ? value.toString() : null);
        ViewExtensionsKt.collectState(this, state, new CallbackHandler(18, textInput));
        // The watcher is attached after setText, so the seeding write above is not reported back
        // into state.
        textInput.getEt().addTextChangedListener(new NumberTextWatcher(1, textInput, state));
    }
}
