/*
 * Updates the drop-in screen's views from a value, with the kind of update chosen by type. Type 0
 * rebuilds the visitor rows from a list of names, and type 1 writes title, price and date from
 * event details. Any other type shows or hides the add-visitor views and sets the action buttons
 * from a reservation. That last branch also reads event details from the fragment's view model to
 * choose between Reschedule and Book class.
 */
package com.alteren;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.DropinReservation;
import com.alteren.network.responsedaos.EventDetailsDao;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.base.AbstractDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetailBindingUpdater implements Function1 {
    /**
     * 0 for visitor names, 1 for event details, and any other value for a reservation; it is fixed
     * at construction.
     */
    public final int type;
    public final DropInFragment fragment;
    public final DropInLayoutBinding binding;

    /**
     * This constructor always gives type 0.
     */
    public DetailBindingUpdater(DropInFragment dropInFragment, DropInLayoutBinding dropInLayoutBinding) {
        this.type = 0;
        this.fragment = dropInFragment;
        this.binding = dropInLayoutBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                ArrayList arrayList = (ArrayList) obj;
                DropInFragment dropInFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dropInFragment, "this$0");
                DropInLayoutBinding dropInLayoutBinding = this.binding;
                Intrinsics.checkNotNullParameter(dropInLayoutBinding, "$binding");
                Intrinsics.checkNotNullParameter(arrayList, "it");
                LinearLayout linearLayout = dropInLayoutBinding.visitorsContainer;
                // Clearing first makes each call a full rebuild, so rows from an earlier list
                // never stay behind.
                linearLayout.removeAllViews();
                Iterator it = arrayList.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    String str = (String) next;
                    CalendarDayBinding calendarDayBinding = CalendarDayBinding.inflate(dropInFragment.getLayoutInflater());
                    linearLayout.addView((ConstraintLayout) calendarDayBinding.root);
                    ((TextView) calendarDayBinding.titleTv).setText(str);
                    // Each row's remove icon gets its own ClickDispatcher with index 10, carrying
                    // that row's name.
                    ClickDispatcher clickDispatcher = new ClickDispatcher(10, dropInFragment, str);
                    ((AppCompatImageView) calendarDayBinding.removeImg).setOnClickListener(clickDispatcher);
                }
                // The placeholder row appears only for an empty list while a reservation exists.
                // An empty list with no reservation leaves the container empty. The placeholder's
                // remove icon is hidden.
                if (arrayList.isEmpty() && dropInFragment.getViewModel().reservation.getValue() != null) {
                    CalendarDayBinding emptyBinding = CalendarDayBinding.inflate(dropInFragment.getLayoutInflater());
                    linearLayout.addView((ConstraintLayout) emptyBinding.root);
                    String emptyText = linearLayout.getContext().getString(R.string.No_visitors_added);
                    ((TextView) emptyBinding.titleTv).setText(emptyText);
                    ViewExtensionsKt.setVisible((AppCompatImageView) emptyBinding.removeImg, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) obj;
                DropInLayoutBinding dropInLayoutBinding = this.binding;
                Intrinsics.checkNotNullParameter(dropInLayoutBinding, "$binding");
                DropInFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullParameter(details, "it");
                dropInLayoutBinding.titleTv.setText(details.getTitle());
                // Price and currency symbol are joined with no space, so a price of 12 with symbol
                // $ shows 12$.
                String price = details.getDropInPrice() + baseFragment.currency.getSymbol();
                dropInLayoutBinding.priceTv.setText(price);
                // Parsed with a literal Z and shown as dd MMM HH:mm. If parsing gives null, dateTv
                // gets null and shows empty text.
                AbstractDateTime time = DateTimeUtils.parseWithPattern(details.getStart(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                String date = time != null ? time.toString("dd MMM HH:mm") : null;
                dropInLayoutBinding.dateTv.setText(date);
                return Unit.INSTANCE;
            }
            default: {
                DropinReservation reservation = (DropinReservation) obj;
                DropInLayoutBinding dropInLayoutBinding = this.binding;
                Intrinsics.checkNotNullParameter(dropInLayoutBinding, "$binding");
                DropInFragment dropInFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dropInFragment, "this$0");
                // The add-visitor text and its hint show only while there is no reservation.
                ViewExtensionsKt.setVisible(dropInLayoutBinding.addVisitorTv, reservation == null);
                ViewExtensionsKt.setVisible(dropInLayoutBinding.visitorsHint, reservation == null);
                Unit unit = Unit.INSTANCE;
                ButtonsView buttonsView = dropInLayoutBinding.actionButtons;
                // result ends non-null exactly when a reservation exists, because that branch
                // always sets it to unit. This is what selects the no-reservation branch below.
                DateTime time = null;
                Object result = null;
                if (reservation != null) {
                    // With a reservation, the left button always offers Cancel class with action 4
                    // and style 2.
                    ButtonsModel model = new ButtonsModel();
                    model.layoutType = 1;
                    model.leftTextRes = R.string.Cancel_class;
                    model.leftStyle = 2;
                    model.leftAction = 4;
                    // Counted in minutes, so a class 61 minutes away gets Reschedule and one 60
                    // minutes away does not. If the start is missing or unparsed, time stays null and
                    // Reschedule is not offered.
                    EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) dropInFragment.getViewModel().eventDetails.getValue();
                    if (details != null) {
                        String start = details.getStart();
                        if (start != null) {
                            time = DateTimeUtils.parseWithPattern(start, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            result = time;
                        }
                    }
                    // Rescheduling is only offered while the class is more than an hour away
                    if (time != null && org.joda.time.Minutes.minutesBetween(new DateTime(), time).getMinutes() > 60) {
                        model.rightTextRes = R.string.Reschedule;
                        model.rightAction = 3;
                        model.rightStyle = 6;
                    }
                    buttonsView.setModel(model);
                    result = unit;
                }
                // Without a reservation only a right button can be configured: Book class with
                // action 1 and style 2. That happens only when event details are loaded and not
                // prepay; otherwise the model carries just layoutType 1 and no button text is set
                // here.
                if (result == null) {
                    ButtonsModel model = new ButtonsModel();
                    model.layoutType = 1;
                    EventDetailsDao.EventDetails details = (EventDetailsDao.EventDetails) dropInFragment.getViewModel().eventDetails.getValue();
                    if (details != null && !details.getPrepay()) {
                        model.rightTextRes = R.string.Book_class;
                        model.rightStyle = 2;
                        model.rightAction = 1;
                    }
                    buttonsView.setModel(model);
                }
                return unit;
            }
        }
    }

    /**
     * Takes the binding first and an explicit type, unlike the two-argument constructor.
     */
    public DetailBindingUpdater(DropInLayoutBinding dropInLayoutBinding, DropInFragment dropInFragment, int i) {
        this.type = i;
        this.binding = dropInLayoutBinding;
        this.fragment = dropInFragment;
    }
}
