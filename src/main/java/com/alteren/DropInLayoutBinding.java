package com.alteren;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.buttonsview.ButtonsView;

/**
 * Views of R.layout.fragment_dropin that DropInFragment keeps (built in
 * DropInFragment.createBinding). DetailBindingUpdater reads some of them under a second name:
 * visitorsContainer, titleTv, priceTv, dateTv, addVisitorTv, visitorsHint and actionButtons are
 * the same views as the dropIn... fields.
 */
public final class DropInLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView dropInAddVisitorImg;
    public final EditText dropInAddVisitorsLabelEt;
    public final ImageView dropInBackImg;
    public final ButtonsView dropInButtonsView;
    public final TextView dropInClassNameTv;
    public final EditText dropInCouponEt;
    public final ConstraintLayout dropInCouponEtContainer;
    public final TextView dropInDateTv;
    public final TextView dropInPriceTv;
    public final LinearLayout dropInVisitorsListContainer;
    public final TextView finalAmountTv;
    public final TextView transactionFeesTv;
    public final TextView validateCouponBtn;

    /** The visitor rows (dropInVisitorsListContainer). */
    public final LinearLayout visitorsContainer;
    /** The class title (dropInClassNameTv). */
    public final TextView titleTv;
    /** The drop-in price (dropInPriceTv). */
    public final TextView priceTv;
    /** The class date (dropInDateTv). */
    public final TextView dateTv;
    /** The add-visitor icon (dropInAddVisitorImg), offered only without a reservation. */
    public final View addVisitorTv;
    /** The visitor name field (dropInAddVisitorsLabelEt), offered only without a reservation. */
    public final View visitorsHint;
    /** The action buttons (dropInButtonsView). */
    public final ButtonsView actionButtons;

    public DropInLayoutBinding(ConstraintLayout root, ImageView dropInAddVisitorImg, EditText dropInAddVisitorsLabelEt,
                               ImageView dropInBackImg, ButtonsView dropInButtonsView, TextView dropInClassNameTv,
                               EditText dropInCouponEt, ConstraintLayout dropInCouponEtContainer, TextView dropInDateTv,
                               TextView dropInPriceTv, LinearLayout dropInVisitorsListContainer, TextView finalAmountTv,
                               TextView transactionFeesTv, TextView validateCouponBtn) {
        this.root = root;
        this.dropInAddVisitorImg = dropInAddVisitorImg;
        this.dropInAddVisitorsLabelEt = dropInAddVisitorsLabelEt;
        this.dropInBackImg = dropInBackImg;
        this.dropInButtonsView = dropInButtonsView;
        this.dropInClassNameTv = dropInClassNameTv;
        this.dropInCouponEt = dropInCouponEt;
        this.dropInCouponEtContainer = dropInCouponEtContainer;
        this.dropInDateTv = dropInDateTv;
        this.dropInPriceTv = dropInPriceTv;
        this.dropInVisitorsListContainer = dropInVisitorsListContainer;
        this.finalAmountTv = finalAmountTv;
        this.transactionFeesTv = transactionFeesTv;
        this.validateCouponBtn = validateCouponBtn;
        this.visitorsContainer = dropInVisitorsListContainer;
        this.titleTv = dropInClassNameTv;
        this.priceTv = dropInPriceTv;
        this.dateTv = dropInDateTv;
        this.addVisitorTv = dropInAddVisitorImg;
        this.visitorsHint = dropInAddVisitorsLabelEt;
        this.actionButtons = dropInButtonsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
