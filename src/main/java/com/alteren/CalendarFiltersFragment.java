/*
 * Builds the calendar filter screen and lets the user pick filter values from a bottom sheet.
 * onCreateView inflates the layout, checks that every required view exists, wires the back, reset
 * and three edit handlers, and copies the session's current filter into this screen's view model.
 * It then observes the class, instructor and venue lists and collects filtersState with a binding
 * that holds the three flexbox containers. showSelectionSheet turns a list of parcelable items
 * into a searchable multi-select option list and hands it to the bottom sheet through the preview
 * view model.
 */
package com.alteren;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.flexbox.FlexboxLayout;
import com.alteren.admin.R;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CalendarFiltersFragment extends BaseFragment<CalendarFiltersViewModel, Void, Parcelable> {

    /**
     * Created on the first getValue call, not at construction. The three providers, told apart by
     * index 0, 1 and 2, go in the order createViewModelLazy takes them: store, creation extras,
     * factory.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CalendarFiltersViewModel.class), new CalendarFiltersOwnerProvider(this, 0), new CalendarFiltersOwnerProvider(this, 1), new CalendarFiltersOwnerProvider(this, 2));

    /**
     * Each item in data becomes one option, in list order: function1 gives its label and
     * function12 its selected flag. str is passed as the first TimePickerParams argument, and
     * pairMapper only reaches the SelectionCallback. An empty list still opens a sheet with no
     * options, while a null list throws before anything is built.
     */
    public final void showSelectionSheet(String str, ArrayList arrayList, Function1 function1, Function1 function12, PairMapper pairMapper) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        // collectionSizeOrDefault returns a collection's own size, so the fallback of 10 is never
        // used for this list.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Parcelable parcelable = (Parcelable) it.next();
            // The false passed here is overwritten two lines down. function12 must return a
            // Boolean or null, since any other type fails the cast with ClassCastException.
            FormOption formOption = new FormOption((String) function1.invoke(parcelable), false);
            // The original item is kept on the option as its payload, next to the label derived
            // from it.
            formOption.payload = parcelable;
            formOption.selected = (Boolean) function12.invoke(parcelable);
            arrayList2.add(formOption);
        }
        ArrayList arrayListCopyList = ViewExtensionsKt.copyList(arrayList2);
        TimePickerParams timePickerParams = new TimePickerParams(str, null, arrayListCopyList);
        // Multi-select and search are both switched on for every sheet this method opens.
        timePickerParams.multiSelect = true;
        SelectionCallback selectionCallback = new SelectionCallback(1, this, pairMapper);
        timePickerParams.searchable = true;
        timePickerParams.listener = sheetListener;
        ((PreviewViewModel) this.previewViewModel.getValue()).sheetParams.setValue(timePickerParams);
        new BottomSheetFragment().show(getParentFragmentManager(), "---");
        // The callback is kept on the fragment only after show returns; pairMapper goes into it, not
        // into the params.
        this.pendingDialog = selectionCallback;
    }

    /**
     * The passed inflater is only null-checked; inflation uses the fragment's own
     * getLayoutInflater with no parent and attachToRoot false. Lookups run in a fixed order, and i
     * is set to each id before its lookup, so the first missing view stops the chain and its id is
     * the one the final throw reports. chatRoomsTitleTv, classesTv, instructorsTv and venuesTv are
     * checked for presence only and not kept.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_calendar_filters, (ViewGroup) null, false);
        int i = R.id.backImg;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.backImg, viewInflate);
        if (appCompatImageView != null) {
            i = R.id.backTv;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.backTv, viewInflate);
            if (textView != null) {
                i = R.id.chatRoomsTitleTv;
                if (((TextView) ViewFinder.findChildViewById(R.id.chatRoomsTitleTv, viewInflate)) != null) {
                    i = R.id.classesTv;
                    if (((TextView) ViewFinder.findChildViewById(R.id.classesTv, viewInflate)) != null) {
                        i = R.id.classesTvContainer;
                        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(R.id.classesTvContainer, viewInflate);
                        if (flexboxLayout != null) {
                            i = R.id.editClassesTvTv;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.editClassesTvTv, viewInflate);
                            if (appCompatTextView != null) {
                                i = R.id.editInstructorsTv;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.editInstructorsTv, viewInflate);
                                if (appCompatTextView2 != null) {
                                    i = R.id.editVenuesTv;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.editVenuesTv, viewInflate);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.emptyFiltersTv;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.emptyFiltersTv, viewInflate);
                                        if (textView2 != null) {
                                            i = R.id.instructorsTv;
                                            if (((TextView) ViewFinder.findChildViewById(R.id.instructorsTv, viewInflate)) != null) {
                                                i = R.id.instructorsTvContainer;
                                                FlexboxLayout flexboxLayout2 = (FlexboxLayout) ViewFinder.findChildViewById(R.id.instructorsTvContainer, viewInflate);
                                                if (flexboxLayout2 != null) {
                                                    i = R.id.resetBtn;
                                                    ButtonsView buttonsView = (ButtonsView) ViewFinder.findChildViewById(R.id.resetBtn, viewInflate);
                                                    if (buttonsView != null) {
                                                        i = R.id.venuesContainer;
                                                        FlexboxLayout flexboxLayout3 = (FlexboxLayout) ViewFinder.findChildViewById(R.id.venuesContainer, viewInflate);
                                                        if (flexboxLayout3 != null) {
                                                            i = R.id.venuesTv;
                                                            if (((TextView) ViewFinder.findChildViewById(R.id.venuesTv, viewInflate)) != null) {
                                                                // The root is cast to ConstraintLayout, so any other
                                                                // root type in the layout fails here with
                                                                // ClassCastException.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                // Arguments are positional and must follow the
                                                                // binding constructor's order.
                                                                FragmentCalendarFiltersBinding binding = new FragmentCalendarFiltersBinding(constraintLayout, appCompatImageView, textView, flexboxLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, textView2, flexboxLayout2, buttonsView, flexboxLayout3);
                                                                // Back image and back text get separate listeners
                                                                // with indexes 0 and 1. The reset button gets a
                                                                // MultiActionCallback with index 8.
                                                                appCompatImageView.setOnClickListener(new ViewClickListener(this, 0));
                                                                textView.setOnClickListener(new ViewClickListener(this, 1));
                                                                buttonsView.setOnClickListener(new MultiActionCallback(8, this));
                                                                // The view model outlives this screen: it takes the
                                                                // calendar's filter as it is now, and opens no sheet
                                                                // for the lists of the last visit.
                                                                CalendarFilterModel current = getSessionViewModel().filterState.getEvent().getValue();
                                                                // With no value in the session's filter state, the
                                                                // view model keeps whatever filter model it already
                                                                // had.
                                                                if (current != null) {
                                                                    getViewModel().setFilterModel(current);
                                                                }
                                                                getViewModel().classFilters.setValue(null);
                                                                getViewModel().instructorFilters.setValue(null);
                                                                getViewModel().venueFilters.setValue(null);
                                                                // Observer indexes 3, 4 and 5 handle classes,
                                                                // instructors and venues respectively.
                                                                ViewExtensionsKt.observeLiveData(this, getViewModel().classFilters, new FiltersObserver(this, 3));
                                                                ViewExtensionsKt.observeLiveData(this, getViewModel().instructorFilters, new FiltersObserver(this, 4));
                                                                ViewExtensionsKt.observeLiveData(this, getViewModel().venueFilters, new FiltersObserver(this, 5));
                                                                CalendarFiltersViewModel viewModel = getViewModel();
                                                                // CaseDispatcher with index 4 receives the binding
                                                                // and this fragment for every collected filtersState
                                                                // value.
                                                                CaseDispatcher caseDispatcher = new CaseDispatcher(4, binding, this);
                                                                ViewExtensionsKt.collectState(this, viewModel.filtersState, caseDispatcher);
                                                                // Edit handlers use index 2 for instructors, 3 for
                                                                // venues and 4 for classes, which differs from the
                                                                // order the containers take in the binding.
                                                                appCompatTextView2.setOnClickListener(new ViewClickListener(this, 2));
                                                                appCompatTextView3.setOnClickListener(new ViewClickListener(this, 3));
                                                                appCompatTextView.setOnClickListener(new ViewClickListener(this, 4));
                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                return constraintLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full name of the id
        // last stored in i, so a missing resetBtn is reported by its own name and not by a later
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * The first call creates the view model through viewModelLazy, and later calls return that
     * same instance.
     */
    @Override
    public CalendarFiltersViewModel getViewModel() {
        return (CalendarFiltersViewModel) this.viewModelLazy.getValue();
    }
}
