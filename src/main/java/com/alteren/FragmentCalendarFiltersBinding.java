/*
 * Holds the views of the calendar filters layout as final fields set once by the constructor. They
 * are three FlexboxLayout tag boxes, an edit button for each, the back controls, an empty-state
 * text and a reset button. getRoot returns the ConstraintLayout, typed only as View.
 */
package com.alteren;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/** Views of fragment_calendar_filters: the class, instructor and venue tag boxes and their edit buttons. */
public final class FragmentCalendarFiltersBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backImg;
    public final TextView backTv;
    public final FlexboxLayout classesContainer;
    public final AppCompatTextView editClassesTv;
    public final AppCompatTextView editInstructorsTv;
    public final AppCompatTextView editVenuesTv;
    public final TextView noFiltersText;
    public final FlexboxLayout instructorsContainer;
    /** The reset button (a ButtonsView). */
    public final View resetBtn;
    public final FlexboxLayout venuesContainer;

    /**
     * Arguments fill fields in declaration order. classesContainer, instructorsContainer and
     * venuesContainer share the FlexboxLayout type, so a swap among them compiles and puts tags in
     * the wrong box. resetBtn accepts any View, so callers using ButtonsView methods on it need a
     * cast.
     */
    public FragmentCalendarFiltersBinding(ConstraintLayout rootLayout, AppCompatImageView backImg, TextView backTv,
                                          FlexboxLayout classesContainer, AppCompatTextView editClassesTv,
                                          AppCompatTextView editInstructorsTv, AppCompatTextView editVenuesTv,
                                          TextView noFiltersText, FlexboxLayout instructorsContainer,
                                          View resetBtn, FlexboxLayout venuesContainer) {
        this.rootLayout = rootLayout;
        this.backImg = backImg;
        this.backTv = backTv;
        this.classesContainer = classesContainer;
        this.editClassesTv = editClassesTv;
        this.editInstructorsTv = editInstructorsTv;
        this.editVenuesTv = editVenuesTv;
        this.noFiltersText = noFiltersText;
        this.instructorsContainer = instructorsContainer;
        this.resetBtn = resetBtn;
        this.venuesContainer = venuesContainer;
    }

    @Override
    public View getRoot() {
        // Returns the root as passed in, with no null check.
        return rootLayout;
    }
}
