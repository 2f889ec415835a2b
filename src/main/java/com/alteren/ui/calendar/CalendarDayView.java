package com.alteren.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alteren.CalendarDayBinding;
import com.alteren.CalendarDayModel;
import com.alteren.Intrinsics;
import com.alteren.ModelView;
import com.alteren.ViewExtensionsKt;
import com.alteren.ViewFinder;
import com.alteren.admin.R;
import com.alteren.view.ChainConstraintLayout;

import java.util.Locale;
import java.util.NoSuchElementException;

import org.joda.time.DateTime;

/**
 * Compact calendar cell that shows a one-letter weekday name above the day of the month.
 */
public final class CalendarDayView extends ChainConstraintLayout implements ModelView<CalendarDayModel> {
    public final CalendarDayBinding binding;

    /**
     * Inflates the cell layout and binds both text views. Throws NullPointerException with the
     * resource name if either view is absent.
     */
    public CalendarDayView(Context context, AttributeSet attributeSet, int i) {
        Intrinsics.checkNotNullParameter("context", context);
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.view_calendar_day, this);
        // Look up each required child view; the first missing one is reported by name.
        int missingId = R.id.calendarDayMonthDayTv;
        TextView monthDayTv = (TextView) ViewFinder.findChildViewById(R.id.calendarDayMonthDayTv, this);
        if (monthDayTv != null) {
            missingId = R.id.calendarDayWeekDayNameTv;
            TextView weekDayNameTv = (TextView) ViewFinder.findChildViewById(R.id.calendarDayWeekDayNameTv, this);
            if (weekDayNameTv != null) {
                this.binding = new CalendarDayBinding(this, monthDayTv, weekDayNameTv, 3);
                this.orientation = 2;
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setModel(CalendarDayModel calendarDayModel) {
        Intrinsics.checkNotNullParameter("model", calendarDayModel);
        CalendarDayBinding calendarDayBinding = this.binding;
        TextView textView = (TextView) calendarDayBinding.monthDayTv;
        Intrinsics.checkNotNullExpressionValue("calendarDayMonthDayTv", textView);
        // The day-number background tint follows selection: red when selected, transparent
        // otherwise.
        ViewExtensionsKt.setBackgroundTintColor(ViewExtensionsKt.getDimensionOrZero(calendarDayModel.selected ? R.color.red : R.color.transparent, this), textView);
        ((TextView) calendarDayBinding.monthDayTv).setTextColor(ViewExtensionsKt.getDimensionOrZero(calendarDayModel.selected ? R.color.white : R.color.primaryText, this));
        DateTime dateTime = calendarDayModel.date;
        // Locale.ENGLISH fixes the weekday name regardless of device locale, so Monday always
        // yields "M".
        String asText = dateTime.dayOfWeek().getAsText(Locale.ENGLISH);
        Intrinsics.checkNotNullExpressionValue("getAsText(...)", asText);
        // An empty weekday name would make charAt(0) fail, so it is rejected here with
        // NoSuchElementException.
        if (asText.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        char firstChar = asText.charAt(0);
        ((TextView) calendarDayBinding.weekDayNameTv).setText(String.valueOf(firstChar));
        ((TextView) calendarDayBinding.monthDayTv).setText(String.valueOf(dateTime.getDayOfMonth()));
        // -1 is opaque white as an ARGB int. This call runs last, so it sets the final day-number
        // text color.
        int regularColor = calendarDayModel.selected ? -1 : ViewExtensionsKt.getColorOf(R.color.primaryText, this);
        ((TextView) calendarDayBinding.monthDayTv).setTextColor(regularColor);
    }

    @Override
    public View getView() {
        return this;
    }
}
