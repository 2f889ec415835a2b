/*
 * Handles clicks on the calendar filters screen, with the kind given at construction choosing the
 * action. Kinds 0 and 1 both pop the parent fragment manager's back stack. Kind 2, kind 3 and any
 * other value each serve one filter list: a list the view model already holds is republished at
 * once to its result holder, and otherwise a network request is subscribed through the view model
 * and its response handled by a callback.
 */
package com.alteren;

import android.view.View;

import com.alteren.network.responsedaos.InstructorsDao;
import com.alteren.network.responsedaos.TrainingCoursesDao;
import com.alteren.network.responsedaos.VenuesDao;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final CalendarFiltersFragment owner;
    /**
     * Any value other than 0 to 3, negatives included, falls into the training course branch.
     */
    public final int kind;

    public ViewClickListener(CalendarFiltersFragment fragment, int kind) {
        this.owner = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                CalendarFiltersFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getParentFragmentManager().popBackStack();
                break;
            }
            case 1: {
                CalendarFiltersFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getParentFragmentManager().popBackStack();
                break;
            }
            case 2: {
                CalendarFiltersFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CalendarFiltersViewModel viewModel = fragment.getViewModel();
                ArrayList arrayList = (ArrayList) viewModel.instructors.getValue();
                // unit doubles as a hit flag: it stays null only when no instructors list is held,
                // and that null starts the request.
                Unit unit = null;
                // An empty list still counts as held, since only null starts a request.
                if (arrayList != null) {
                    viewModel.instructorsResult.setValue(arrayList);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // onSuccess copies whatever instructors holds when it runs into
                    // instructorsResult; it is handed to CaseDispatcher with code 6 rather than
                    // called here.
                    Function0<Unit> onSuccess = () -> {
                        viewModel.instructorsResult.setValue(viewModel.instructors.getValue());
                        return Unit.INSTANCE;
                    };
                    // Instructors and venues are fetched through getFlavorRepository cast to
                    // ApiClient; a repository of another type throws ClassCastException.
                    viewModel.subscribe(((ApiClient) viewModel.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).getInstructors(), new CaseDispatcher(6, viewModel, onSuccess), null);
                    break;
                }
                break;
            }
            case 3: {
                CalendarFiltersFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CalendarFiltersViewModel viewModel = fragment.getViewModel();
                ArrayList arrayList = (ArrayList) viewModel.venues.getValue();
                Unit unit = null;
                if (arrayList != null) {
                    viewModel.venuesResult.setValue(arrayList);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // The venue response is passed to onVenues rather than written to venuesResult
                    // here.
                    viewModel.subscribe(((ApiClient) viewModel.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).getVenues(), result -> {
                        viewModel.onVenues((VenuesDao) result);
                        return Unit.INSTANCE;
                    }, null);
                    break;
                }
                break;
            }
            default: {
                CalendarFiltersFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CalendarFiltersViewModel viewModel = fragment.getViewModel();
                ArrayList arrayList = (ArrayList) viewModel.trainingCourses.getValue();
                Unit unit = null;
                if (arrayList != null) {
                    viewModel.trainingCoursesResult.setValue(arrayList);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // Training courses use getRepository cast to FcmTokenUploader and its retrofit
                    // field instead of the flavor repository, with the same default base URL.
                    FcmTokenUploader retrofitHolder = (FcmTokenUploader) viewModel.getRepository();
                    String baseUrl = ApiEndpoint.defaultBaseUrl;
                    viewModel.subscribe(retrofitHolder.retrofit.getApiCalls(baseUrl).getTrainingCourses(), result -> {
                        viewModel.onTrainingCourses((TrainingCoursesDao) result);
                        return Unit.INSTANCE;
                    }, null);
                    break;
                }
                break;
            }
        }
    }
}
