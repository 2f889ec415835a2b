package com.alteren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteren.admin.R;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.ViewContainer;

import kotlin.jvm.functions.Function1;

/**
 * One day cell of the date picker (calendar_day_cell): binding holds its frame, the selection
 * divider, the day number and the today marker; a tap hands the cell's date to onDayClick.
 */
public final class DayCell extends ViewContainer {
    public CalendarDay data;
    public final ViewSupplier binding;

    public DayCell(View view, Function1<Object, Object> onDayClick) {
        super(view);
        binding = new ViewSupplier((ViewGroup) view, view.findViewById(R.id.dayCellDivider),
                (TextView) view.findViewById(R.id.dayCellText), view.findViewById(R.id.dayCellToday), 1);
        view.setOnClickListener(v -> {
            if (data != null) {
                onDayClick.invoke(data.getDate());
            }
        });
    }
}
