package com.alteren;

import com.alteren.network.responsedaos.ClassEventsDao;

/**
 * The two constructors differ only in argument order, and that order picks the action. Fragment
 * first gives kind 0, which cancels or loads appointment details. Item first gives kind 1, which
 * deletes.
 */
public final class ClassEventClickHandler implements SelectionListener {
    public final ClassEventsFragment owner;
    public final ClassEventItem item;
    public final int kind;

    public ClassEventClickHandler(ClassEventsFragment fragment, ClassEventItem eventItem) {
        this.kind = 0;
        this.owner = fragment;
        this.item = eventItem;
    }

    public ClassEventClickHandler(ClassEventItem eventItem, ClassEventsFragment fragment) {
        this.kind = 1;
        this.item = eventItem;
        this.owner = fragment;
    }

    @Override // com.alteren.SelectionListener
    public final void onPageSelected(int i) {
        switch (kind) {
            case 0:
                ClassEventsFragment fragment = this.owner;
                pB.p("this$0", fragment);
                ClassEventItem eventItem = this.item;
                pB.p("$it", eventItem);
                // Only selection 2 acts. Every other value is ignored.
                if (i == 2) {
                    ClassEventsViewModel viewModel = fragment.getViewModel();
                    ClassEventsDao.ClassEvent event = eventItem.classEvent;
                    pB.p("event", event);
                    // An appointment fetches its details instead of being cancelled. With no id,
                    // no request is sent.
                    if (event.isAppointment()) {
                        Integer id = event.getId();
                        if (id != null) {
                            int intValue = id.intValue();
                            viewModel.request(RequestType.APPOINTMENT_DETAILS, ((FcmTokenUploader) viewModel.getFcmUploader()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl).getAppointmentDetails(intValue), new AppointmentDetailsCallback(viewModel, intValue));
                        }
                    } else {
                        ApiHolder apiHolder = viewModel.getApiHolder();
                        Integer id2 = event.getId();
                        // A missing id is still sent, as -1. Errors here go to the view model's
                        // onError.
                        viewModel.enqueue(((ApiClient) apiHolder).getService(ApiEndpoint.defaultBaseUrl).cancelClass(id2 != null ? id2.intValue() : -1), new ClassActionCallback(viewModel, 3), new OnErrorReference(1, viewModel, ClassEventsViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                ClassEventItem eventItem2 = this.item;
                pB.p("$it", eventItem2);
                ClassEventsFragment fragment2 = this.owner;
                pB.p("this$0", fragment2);
                // Deleting needs an id. With no id, nothing is enqueued and no error callback is
                // passed.
                if (i == 2) {
                    Number id3 = eventItem2.classEvent.getId();
                    if (id3 != null) {
                        int intValue2 = id3.intValue();
                        ClassEventsViewModel viewModel2 = fragment2.getViewModel();
                        viewModel2.enqueue(((ApiClient) viewModel2.getApiHolder()).getService(ApiEndpoint.defaultBaseUrl).deleteClass(intValue2), new ClassActionCallback(viewModel2, 2), null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
