package com.alteren;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * What CalendarFiltersFragment's view model is made from: 0 the activity's ViewModelStore (so the
 * lists loaded for the sheets stay from one visit to the next, and the active filters show as
 * chips), 1 its default CreationExtras, 2 the factory, which gives the CalendarFiltersViewModel the
 * session view model (where the calendar filter lives).
 */
public final class CalendarFiltersOwnerProvider implements Function0 {
    public final CalendarFiltersFragment fragment;
    public final int kind;

    public CalendarFiltersOwnerProvider(CalendarFiltersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return modelClass.cast(new CalendarFiltersViewModel(fragment.getSessionViewModel()));
                    }

                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                        return create(modelClass);
                    }
                };
        }
    }
}
