package com.alteren;

import android.os.Bundle;
import android.view.View;

import com.alteren.ui.base.BaseActivity;

/**
 * Clicks of the calendar screen: 0 the create button (a new class on the selected day), 1 the
 * previous month, 2 the next month, 3 the filter button.
 */
public final class ClickListenerLambda implements View.OnClickListener {
    public final CalendarFragment fragment;
    public final int kind;

    public ClickListenerLambda(CalendarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        switch (kind) {
            case 0: {
                if (activity == null) {
                    return;
                }
                ClassEditorFragment editor = new ClassEditorFragment();
                CalendarDayModel day = fragment.getViewModel().selectedDate();
                if (day != null) {
                    // The editor presets its start to the next full hour of this day.
                    Bundle arguments = new Bundle();
                    arguments.putString("DATE", day.date.toString("yyyy-MM-dd"));
                    editor.setArguments(arguments);
                }
                activity.loadFragmentByType(editor);
                return;
            }
            case 1:
                fragment.getViewModel().previousMonth();
                return;
            case 2:
                fragment.getViewModel().nextMonth();
                return;
            default:
                if (activity != null) {
                    activity.loadFragmentByType(new CalendarFiltersFragment());
                }
        }
    }
}
