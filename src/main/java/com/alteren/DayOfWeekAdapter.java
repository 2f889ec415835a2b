/*
 * Supplies the weekday header cells of a calendar grid, rotated so that position 0 is
 * firstDayOfWeek. getItem and getView share one wrap-around mapping from a position to a 1-based
 * Calendar day constant. getView writes that day into a single shared Calendar to read its display
 * names.
 */
package com.alteren;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alteren.admin.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
  public static final int dayOfWeekTextStyle;

  public final Calendar calendar = CalendarUtils.getCalendar(null);

  /**
   * This is the largest DAY_OF_WEEK value, 7 for a Gregorian calendar. It serves as both the item
   * count and the wrap bound.
   */
  public final int dayCount = calendar.getMaximum(Calendar.DAY_OF_WEEK);

  public final int firstDayOfWeek;

  static {
    // Uses narrow day names on API 26 and above, and short names below that.
    dayOfWeekTextStyle =
        (Build.VERSION.SDK_INT >= 26 ? Calendar.NARROW_FORMAT : Calendar.SHORT);
  }

  public DayOfWeekAdapter() {
    firstDayOfWeek = calendar.getFirstDayOfWeek();
  }

  public DayOfWeekAdapter(int firstDayOfWeek) {
    this.firstDayOfWeek = firstDayOfWeek;
  }

  @Override
  public final int getCount() {
    return dayCount;
  }

    @Nullable
    @Override
    public final Object getItem(int position) {
      if (position < dayCount) {
        position += firstDayOfWeek;
        // For example, with firstDayOfWeek 2, position 6 gives 8, which wraps to 1, and position 0
        // gives 2. Positions at or past dayCount return null.
        if (position > dayCount) position -= dayCount;
        return position;
      }
      return null;
    }

  @Override
  public final long getItemId(int position) {
    return 0L;
  }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
      TextView textView = (TextView) convertView;
      if (convertView == null) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        textView =
            (TextView) inflater.inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
      }

      position += firstDayOfWeek;
      if (position > dayCount) position -= dayCount;

      // Mutates the shared calendar before reading names. The label uses the view's configured
      // locale, while the content description uses the long name in the default locale.
      calendar.set(Calendar.DAY_OF_WEEK, position);

      textView.setText(calendar.getDisplayName(
          Calendar.DAY_OF_WEEK,
          dayOfWeekTextStyle,
          textView.getResources().getConfiguration().locale));
      textView.setContentDescription(
          String.format(
              parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
              calendar.getDisplayName(
                  Calendar.DAY_OF_WEEK,
                  Calendar.LONG,
                  Locale.getDefault())));
      return textView;
    }
}
