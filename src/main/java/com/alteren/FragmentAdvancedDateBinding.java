/*
 * Holds the views of the advanced date layout as final fields, each set once by the constructor,
 * and hands back the outer LinearLayout as the root. Nothing is looked up or checked here: whoever
 * builds the binding finds the views and passes them in field order.
 */
package com.alteren;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alteren.view.TypSpinner;
import com.alteren.view.buttonsview.ButtonsView;

/** Views of fragment_advanced_date. */
public final class FragmentAdvancedDateBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * The four RadioButton fields share one type, so only their names and the constructor order
     * tell them apart.
     */
    public final RadioButton advancedDateActiveCb;
    public final ButtonsView advancedDateButtonsView;
    public final RecyclerView advancedDateDaysRecyclerView;
    public final RadioButton advancedDateEndOfYearCb;
    public final RadioButton advancedDateExpOnCb;
    public final AppCompatTextView advancedDateExpireDateTv;
    public final RadioButton advancedDateInActiveCb;
    public final EditText advancedDateRepeatEveryEt;
    public final TypSpinner advancedDateSpinner;

    /**
     * Arguments map one to one onto fields in declaration order. Swapping two same-typed ones,
     * such as any pair of the four RadioButtons, still compiles but binds the wrong views.
     */
    public FragmentAdvancedDateBinding(LinearLayout rootLayout, RadioButton advancedDateActiveCb,
                                       ButtonsView advancedDateButtonsView, RecyclerView advancedDateDaysRecyclerView,
                                       RadioButton advancedDateEndOfYearCb, RadioButton advancedDateExpOnCb,
                                       AppCompatTextView advancedDateExpireDateTv, RadioButton advancedDateInActiveCb,
                                       EditText advancedDateRepeatEveryEt, TypSpinner advancedDateSpinner) {
        this.rootLayout = rootLayout;
        this.advancedDateActiveCb = advancedDateActiveCb;
        this.advancedDateButtonsView = advancedDateButtonsView;
        this.advancedDateDaysRecyclerView = advancedDateDaysRecyclerView;
        this.advancedDateEndOfYearCb = advancedDateEndOfYearCb;
        this.advancedDateExpOnCb = advancedDateExpOnCb;
        this.advancedDateExpireDateTv = advancedDateExpireDateTv;
        this.advancedDateInActiveCb = advancedDateInActiveCb;
        this.advancedDateRepeatEveryEt = advancedDateRepeatEveryEt;
        this.advancedDateSpinner = advancedDateSpinner;
    }

    @Override
    public View getRoot() {
        // Returns whatever root was passed in, null included, since the constructor makes no
        // check.
        return rootLayout;
    }
}
