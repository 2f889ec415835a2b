/*
 * Holds the retail subscription form's views as final fields, each set once by the constructor,
 * and returns the ScrollView as root. The binding carries references only. Any showing, hiding,
 * reading or computing of values happens in the code that uses these fields.
 */
package com.alteren;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.AdminTextInputLayout;
import com.alteren.view.ChainConstraintLayout;
import com.alteren.view.CreateClassRowView;
import com.alteren.view.TypRadioGroup;
import com.alteren.view.TypSpinner;
import com.alteren.view.buttonsview.ButtonsView;

/**
 * The views of fragment_retail (the retail subscription form) that RetailSubscriptionFragment
 * binds; RetailSubscriptionFragment.createBinding looks them up.
 */
public final class FragmentRetailBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView backImg;
    public final ButtonsView buttonsView;
    /**
     * createInvoiceSwitch and installmentsSwitch are plain CheckBoxes, while discountSwitch is an
     * AppCompatCheckBox. All three report their state through isChecked.
     */
    public final CheckBox createInvoiceSwitch;
    public final CreateClassRowView customerRow;
    /**
     * discountLayout, installmentsLayout and totalPriceLayout are ChainConstraintLayouts. Each is
     * a separate container that callers can show or hide as a unit through setVisibility.
     */
    public final ChainConstraintLayout discountLayout;
    public final AppCompatCheckBox discountSwitch;
    /**
     * The discount amount is a bare AppCompatEditText, unlike the price, duration, sessions,
     * installment and unpaid amount inputs, which are AdminTextInputLayouts. Its text is read from
     * the view itself.
     */
    public final AppCompatEditText discountTextInput;
    public final TypSpinner discountTypeSpinner;
    public final AdminTextInputLayout durationTextInput;
    public final AppCompatTextView endDateTv;
    public final ChainConstraintLayout installmentsLayout;
    public final AdminTextInputLayout installmentsNumberTextInput;
    public final AdminTextInputLayout installmentsPeriodTextInput;
    public final CheckBox installmentsSwitch;
    public final TypRadioGroup invoiceTypeTabSelector;
    public final CreateClassRowView packageOptionRow;
    public final TypRadioGroup paymentMethodTabSelector;
    public final TypRadioGroup paymentStatusTabSelector;
    public final AdminTextInputLayout priceTextInput;
    public final AdminTextInputLayout sessionsTextInput;
    public final AppCompatTextView startDateTv;
    public final CreateClassRowView subscriptionRow;
    public final TextView totaValueTv;
    public final ChainConstraintLayout totalPriceLayout;
    /**
     * unpaidAmountInput and unpaidAmountLayout are separate fields, so changing the layout's
     * visibility leaves the input's own visibility flag as it was.
     */
    public final AdminTextInputLayout unpaidAmountInput;
    public final LinearLayoutCompat unpaidAmountLayout;

    /**
     * After rootView, parameters run in alphabetical order of the field names and fill fields in
     * that same order. Many share a type: six AdminTextInputLayouts, three CreateClassRowViews,
     * three TypRadioGroups, three ChainConstraintLayouts and two AppCompatTextView dates. A caller
     * that swaps, say, startDateTv and endDateTv still compiles but writes each date into the
     * other's view.
     */
    public FragmentRetailBinding(
            ScrollView rootView,
            ImageView backImg,
            ButtonsView buttonsView,
            CheckBox createInvoiceSwitch,
            CreateClassRowView customerRow,
            ChainConstraintLayout discountLayout,
            AppCompatCheckBox discountSwitch,
            AppCompatEditText discountTextInput,
            TypSpinner discountTypeSpinner,
            AdminTextInputLayout durationTextInput,
            AppCompatTextView endDateTv,
            ChainConstraintLayout installmentsLayout,
            AdminTextInputLayout installmentsNumberTextInput,
            AdminTextInputLayout installmentsPeriodTextInput,
            CheckBox installmentsSwitch,
            TypRadioGroup invoiceTypeTabSelector,
            CreateClassRowView packageOptionRow,
            TypRadioGroup paymentMethodTabSelector,
            TypRadioGroup paymentStatusTabSelector,
            AdminTextInputLayout priceTextInput,
            AdminTextInputLayout sessionsTextInput,
            AppCompatTextView startDateTv,
            CreateClassRowView subscriptionRow,
            TextView totaValueTv,
            ChainConstraintLayout totalPriceLayout,
            AdminTextInputLayout unpaidAmountInput,
            LinearLayoutCompat unpaidAmountLayout) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.buttonsView = buttonsView;
        this.createInvoiceSwitch = createInvoiceSwitch;
        this.customerRow = customerRow;
        this.discountLayout = discountLayout;
        this.discountSwitch = discountSwitch;
        this.discountTextInput = discountTextInput;
        this.discountTypeSpinner = discountTypeSpinner;
        this.durationTextInput = durationTextInput;
        this.endDateTv = endDateTv;
        this.installmentsLayout = installmentsLayout;
        this.installmentsNumberTextInput = installmentsNumberTextInput;
        this.installmentsPeriodTextInput = installmentsPeriodTextInput;
        this.installmentsSwitch = installmentsSwitch;
        this.invoiceTypeTabSelector = invoiceTypeTabSelector;
        this.packageOptionRow = packageOptionRow;
        this.paymentMethodTabSelector = paymentMethodTabSelector;
        this.paymentStatusTabSelector = paymentStatusTabSelector;
        this.priceTextInput = priceTextInput;
        this.sessionsTextInput = sessionsTextInput;
        this.startDateTv = startDateTv;
        this.subscriptionRow = subscriptionRow;
        this.totaValueTv = totaValueTv;
        this.totalPriceLayout = totalPriceLayout;
        this.unpaidAmountInput = unpaidAmountInput;
        this.unpaidAmountLayout = unpaidAmountLayout;
    }

    @Override
    public ScrollView getRoot() {
        // Declared to return ScrollView rather than View, so callers get the scrolling container
        // without a cast.
        return this.rootView;
    }
}
