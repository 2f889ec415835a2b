/*
 * Renders one calendar day cell. The constructor inflates the day layout and binds its two text
 * views, and setModel then paints them from a CalendarDayModel with the day of month and the
 * weekday's initial. A selected day gets a red background tint and white text on the day number;
 * otherwise the background is transparent and the text uses the primary text color. setModel reads
 * the binding built in the constructor, so it only works on a fully constructed view.
 */
package com.alteren.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.alteren.CalendarDayBinding;
import com.alteren.CalendarDayModel;
import com.alteren.ModelView;
import com.alteren.ViewExtensionsKt;
import com.alteren.admin.R;
import com.alteren.view.ChainConstraintLayout;

import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class CalendarDayView extends ChainConstraintLayout implements ModelView<CalendarDayModel> {
    public final CalendarDayBinding binding;

    public CalendarDayView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_calendar_day, this);
        // Look up each required child view; the first missing one is reported by name.
        int missingId = R.id.calendarDayMonthDayTv;
        TextView monthDayTv = (TextView) ViewBindings.findChildViewById(this, R.id.calendarDayMonthDayTv);
        if (monthDayTv != null) {
            missingId = R.id.calendarDayWeekDayNameTv;
            TextView weekDayNameTv = (TextView) ViewBindings.findChildViewById(this, R.id.calendarDayWeekDayNameTv);
            if (weekDayNameTv != null) {
                this.binding = new CalendarDayBinding(this, monthDayTv, weekDayNameTv, 3);
                this.orientation = 2;
                return;
            }
        }
        // getResourceName returns the qualified resource name, so the exception message names the
        // exact child missing from the inflated layout.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setModel(CalendarDayModel calendarDayModel) {
        Intrinsics.checkNotNullParameter(calendarDayModel, "model");
        CalendarDayBinding calendarDayBinding = this.binding;
        TextView textView = (TextView) calendarDayBinding.monthDayTv;
        Intrinsics.checkNotNullExpressionValue(textView, "calendarDayMonthDayTv");
        ViewExtensionsKt.setBackgroundTintColor(textView, ViewExtensionsKt.getColorOrZero(this, calendarDayModel.selected ? R.color.red : R.color.transparent));
        ((TextView) calendarDayBinding.monthDayTv).setTextColor(ViewExtensionsKt.getColorOrZero(this, calendarDayModel.selected ? R.color.white : R.color.primaryText));
        DateTime dateTime = calendarDayModel.date;
        // The weekday is named in English whatever the device locale, so a Monday always puts "M"
        // in the weekday text view.
        String asText = dateTime.dayOfWeek().getAsText(Locale.ENGLISH);
        Intrinsics.checkNotNullExpressionValue(asText, "getAsText(...)");
        // Guards the charAt(0) below, so an empty name fails with NoSuchElementException rather
        // than an index error.
        if (asText.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        char firstChar = asText.charAt(0);
        ((TextView) calendarDayBinding.weekDayNameTv).setText(String.valueOf(firstChar));
        ((TextView) calendarDayBinding.monthDayTv).setText(String.valueOf(dateTime.getDayOfMonth()));
        // -1 is the ARGB value of opaque white. This call runs after the earlier setTextColor, so
        // its color is the one the day number keeps: white when selected, and the primary text
        // color otherwise.
        int regularColor = calendarDayModel.selected ? -1 : ViewExtensionsKt.getColorOf(this, R.color.primaryText);
        ((TextView) calendarDayBinding.monthDayTv).setTextColor(regularColor);
    }

    @Override
    public View getView() {
        return this;
    }
}
