package com.alteren;

import android.view.View;

import java.util.ArrayList;

/**
 * One listener class serves several buttons of the fragment. kind is fixed at construction and
 * selects the action.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final CalendarFiltersFragment owner;
    public final int kind;

    public ViewClickListener(CalendarFiltersFragment fragment, int kind) {
        this.owner = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kinds 0 and 1 both just close the fragment.
            case 0: {
                CalendarFiltersFragment fragment = this.owner;
                pB.p("this$0", fragment);
                ModelFragment.close(fragment);
                break;
            }
            case 1: {
                CalendarFiltersFragment fragment = this.owner;
                pB.p("this$0", fragment);
                ModelFragment.close(fragment);
                break;
            }
            case 2: {
                CalendarFiltersFragment fragment = this.owner;
                pB.p("this$0", fragment);
                ViewModel viewModel = fragment.getViewModel();
                // A cached instructor list is republished without a request. unit stays null only
                // when nothing is cached, and only then are instructors fetched.
                ArrayList arrayList = (ArrayList) viewModel.instructors.g();
                j60 unit = null;
                if (arrayList != null) {
                    viewModel.instructorsResult.h(arrayList);
                    unit = j60.a;
                }
                if (unit == null) {
                    ViewModelCallback onSuccess = new ViewModelCallback(2, viewModel);
                    viewModel.execute(((ApiFactory) viewModel.getApiFactory()).create(RetrofitProvider.defaultBaseUrl).getInstructors(), new CaseDispatcher(6, viewModel, onSuccess), null);
                    break;
                }
                break;
            }
            case 3: {
                CalendarFiltersFragment fragment = this.owner;
                pB.p("this$0", fragment);
                ViewModel viewModel = fragment.getViewModel();
                // Venues use the same pattern: reuse the cached list if there is one, otherwise
                // fetch.
                ArrayList arrayList = (ArrayList) viewModel.venues.g();
                j60 unit = null;
                if (arrayList != null) {
                    viewModel.venuesResult.h(arrayList);
                    unit = j60.a;
                }
                if (unit == null) {
                    viewModel.execute(((ApiFactory) viewModel.getApiFactory()).create(RetrofitProvider.defaultBaseUrl).getVenues(), new FiltersResponseHandler(viewModel, 0), null);
                    break;
                }
                break;
            }
            // Any kind other than 0 to 3 loads training courses. The cached list is reused,
            // otherwise the request goes through the token uploader's retrofit service.
            default: {
                CalendarFiltersFragment fragment = this.owner;
                pB.p("this$0", fragment);
                ViewModel viewModel = fragment.getViewModel();
                ArrayList arrayList = (ArrayList) viewModel.trainingCourses.g();
                j60 unit = null;
                if (arrayList != null) {
                    viewModel.trainingCoursesResult.h(arrayList);
                    unit = j60.a;
                }
                if (unit == null) {
                    FcmTokenUploader retrofitHolder = (FcmTokenUploader) viewModel.getTokenUploader();
                    String baseUrl = RetrofitProvider.defaultBaseUrl;
                    viewModel.execute(retrofitHolder.retrofit.getService(baseUrl).getTrainingCourses(), new FiltersResponseHandler(viewModel, 1), null);
                    break;
                }
                break;
            }
        }
    }
}
