/*
 * Handles a click in one of several dialogs. dialogType picks the branch, and owner and payload
 * hold what that branch needs, usually the fragment and the item chosen. Most branches dismiss the
 * dialog, then pass a network call from the API service to the view model's subscribe together
 * with success and error callbacks, so the result arrives later through those callbacks rather
 * than here. The other branches change state at once: a form row's text, the stored admin
 * endpoint, the chosen login account or the next screen. Branch 7 and the default branch use the
 * dialog's which index to pick from a list, so that list must match the items the dialog showed.
 */
package com.alteren;

import android.content.DialogInterface;
import android.os.Parcelable;
import android.widget.EditText;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.network.responsedaos.DropInFriend;
import com.alteren.network.responsedaos.DropInRescheduleOption;
import com.alteren.network.responsedaos.DropinReservation;
import com.alteren.network.responsedaos.EndpointsForEmailDao;
import com.alteren.network.responsedaos.EventDetailsDao;
import com.alteren.network.responsedaos.InvoicesResponseDao;
import com.alteren.network.responsedaos.LoginDao;
import com.alteren.ui.base.BaseActivity;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClickHandler2 implements DialogInterface.OnClickListener {

    /**
     * What this holds depends on dialogType: a fragment in most branches, a result in branch 1, an
     * IntRef in branch 0 and an endpoint list in branch 7.
     */
    public final Object owner;
    public final Object payload;


    /**
     * Chooses the onClick branch and is fixed at construction; values 0 to 7 have their own cases
     * and any other value selects a login account.
     */
    public final int dialogType;


    /**
     * Argument order is type, owner, payload; each branch casts owner and payload to the types it
     * expects, so a mismatch throws ClassCastException only when the dialog is clicked.
     */
    public  ClickHandler2(int value, Object owner, Object payload) {
        this.dialogType = value;
        this.owner = owner;
        this.payload = payload;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Stays null in branch 5 until that branch has handled the click; the other branches
        // ignore it.
        Unit handled = null;
        switch (this.dialogType) {
            case 5:
                // Removes a drop-in visitor by name; the payload is the name shown in the dialog.
                DropInFragment this$0 = (DropInFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String name = (String) this.payload;
                dialog.dismiss();
                final DropInViewModel dropInViewModel = this$0.getViewModel();
                DropinReservation reservation = (DropinReservation) dropInViewModel.reservation.getValue();
                // With a reservation, the name is looked up among its friends; without one,
                // handled stays null and the name is dropped from the local visitors list further
                // down.
                if (reservation != null) {
                    Iterable friends = reservation.getFriends();
                    Unit done = Unit.INSTANCE;
                    if (friends != null) {
                        Iterator iterator = friends.iterator();
                        Object elem;
                        // Finds the first friend whose name matches the selected one.
                        do {
                            if (!iterator.hasNext()) {
                                // When no friend matches, elem stays null, so no request is sent
                                // and the error message below is shown.
                                elem = null;
                                break;
                            }
                            elem = iterator.next();
                        } while (!Intrinsics.areEqual(((DropInFriend) elem).getName(), name));
                        DropInFriend dropInFriend = (DropInFriend) elem;
                        if (dropInFriend != null) {
                            int visitorId = dropInFriend.getId();
                            final String visitorName = dropInFriend.getName();
                            final Object repository = dropInViewModel.getRepository();
                            EventDetailsDao.EventDetails dao = (EventDetailsDao.EventDetails) dropInViewModel.eventDetails.getValue();
                            // Falls back to event id 0 when no event details are loaded.
                            final  int eventIdParsed = dao != null ? dao.getEventId() : 0;
                            String visitorIdString = String.valueOf(visitorId);
                            dropInViewModel.getRepository();
                            FcmTokenUploader requestBody = (FcmTokenUploader) repository;
                            Intrinsics.checkNotNullParameter(visitorIdString, "visitorId");
                            // The id goes to text and back to an int, then into a one-element
                            // list; id 42 gives "42" and then [42].
                            ArrayList visitorIds = CollectionsKt.arrayListOf(new Integer[]{Integer.parseInt(visitorIdString)});
                            RemoveVisitorRequest requestBody2 = new RemoveVisitorRequest(visitorIds);
                            String endpoint = ApiEndpoint.defaultBaseUrl;
                            // The success callback receives the visitor name; no error callback is
                            // passed.
                            dropInViewModel.subscribe(requestBody.retrofit.getApiCalls(endpoint).removeVisitorFromDropIn(eventIdParsed, "", requestBody2), new CaseDispatcher(12, dropInViewModel, visitorName), null);
                            handled = done;
                        }
                    }
                    // Reached with handled still null when the reservation has no friend list or
                    // no friend with that name.
                    if (handled == null) {
                        dropInViewModel.showResourceMessage(R.string.Error_processing_visitors);
                    }
                    // Set here so the local-list removal below runs only when there is no
                    // reservation at all.
                    handled = done;
                }
                // The list is published again, or an empty list if none was held, so observers
                // refresh.
                if (handled == null) {
                    MutableLiveData visitors = dropInViewModel.visitors;
                    ArrayList visitorList = (ArrayList) visitors.getValue();
                    if (visitorList != null) {
                        visitorList.remove(name);
                    }
                    visitors.setValue(visitorList == null ? new ArrayList<>() : visitorList);
                }
                break;
            case 6:
                // Cancels the invoice given as payload.
                InvoicesFragment this$02 = (InvoicesFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                InvoicesResponseDao.Invoice it = (InvoicesResponseDao.Invoice) this.payload;
                Intrinsics.checkNotNullParameter(it, "$it");
                dialog.dismiss();
                final ReactiveViewModel viewModel = this$02.getViewModel();
                Number invoiceId = it.getId();
                // An invoice without an id only closes the dialog; no request is made.
                if (invoiceId != null) {
                    int invoiceIdValue = invoiceId.intValue();
                    viewModel.subscribe(((ApiClient) viewModel.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).cancelInvoice(invoiceIdValue), new CaseDispatcher(14, it, viewModel), null);
                }
                break;
            case 4:
                // Reschedules a drop-in to the option in the payload; it needs a loaded
                // reservation with an id, otherwise nothing happens, and this branch does not
                // dismiss the dialog itself.
                DropInFragment dropInFragment = (DropInFragment) this.owner;
                Intrinsics.checkNotNullParameter(dropInFragment, "this$0");
                DropInRescheduleOption $upDate = (DropInRescheduleOption) this.payload;
                final DropInViewModel dropInViewModel2 = dropInFragment.getViewModel();
                DropinReservation reservation2 = (DropinReservation) dropInViewModel2.reservation.getValue();
                if (reservation2 != null) {
                    Number reservationId = reservation2.getId();
                    if (reservationId != null) {
                        int reservationIdValue = reservationId.intValue();
                        final  Object repository2 = dropInViewModel2.getRepository();
                        int newOptionId = $upDate.getId();
                        FcmTokenUploader uploader2 = (FcmTokenUploader) repository2;
                        String endpoint2 = ApiEndpoint.defaultBaseUrl;
                        // Two DropInCallback instances on the same view model, built with
                        // different case numbers, handle success and error.
                        dropInViewModel2.subscribe(uploader2.retrofit.getApiCalls(endpoint2).rescheduleDropIn(reservationIdValue, newOptionId), new DropInCallback(dropInViewModel2, 5), new DropInCallback(dropInViewModel2, 6));
                    }
                }
                break;
            case 3:
                // Deletes the client in the payload through the API; success goes to
                // CaseDispatcher with the view model and that client.
                ClientsFragment clientsFragment = (ClientsFragment) this.owner;
                Intrinsics.checkNotNullParameter(clientsFragment, "this$0");
                final  ClientsDao.Client client = (ClientsDao.Client) this.payload;
                Intrinsics.checkNotNullParameter(client, "$client");
                dialog.dismiss();
                ReactiveViewModel viewModel2 = clientsFragment.getViewModel();
                viewModel2.subscribe((((ApiClient) viewModel2.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).deleteClient(client.getId())), new CaseDispatcher( 11, viewModel2, client), new OnErrorReference( 1, viewModel2, AddClientViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0));
                break;
            case 2:
                // Copies the edited text from the payload EditText into the row at position 5 of
                // the editor list.
                ClassEditorFragment classEditorFragment = (ClassEditorFragment) this.owner;
                Intrinsics.checkNotNullParameter(classEditorFragment, "this$0");
                EditText et = (EditText) this.payload;
                Intrinsics.checkNotNullParameter(et, "$et");
                dialog.dismiss();
                ClassEditorRowModel row = classEditorFragment.getItemAt(5);
                if (row != null) {
                    // The same text is stored both as the row value and as its displayed subtitle.
                    row.value = et.getText().toString();
                    row.subtitle = new TextSource(et.getText().toString());
                }
                // The list is refreshed even when no row exists at that position.
                classEditorFragment.refreshList();
                break;
            case 1:
                // Here payload is the fragment and owner is the result, the reverse of the other
                // branches and the order set by the second constructor.
                // The payload may also be the details view model itself (the add-members screen).
                dialog.dismiss();
                final ClassDetailsViewModel viewModel3 = this.payload instanceof ClassDetailsViewModel ? (ClassDetailsViewModel) this.payload
                        : ((ClassClientsFragment) this.payload).getViewModel();
                // The owner must be a RegisteredSuccess; its client and group go to the callback
                // that runs once the future events for the class arrive.
                RegisteredSuccess success = (RegisteredSuccess) (RegisterResult) this.owner;
                final ClientsDao.Client client3 = success.client;
                final ClassEventDetailsDao.Group groupData = success.group;
                viewModel3.subscribe(((ApiClient) viewModel3.getFlavorRepository()).getService(ApiEndpoint.defaultBaseUrl).getFutureEventsForClassId(viewModel3.classId), new UiUpdateLambda(viewModel3, client3, groupData, 4), new OnErrorReference(1, viewModel3, ClassDetailsViewModel.class, "onError", "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0));
                break;
            case 0:
                // The IntRef holds the option chosen in the dialog: 0 opens a client list, 1 opens
                // a group picker, and any other value only dismisses.
                Ref.IntRef selectionState = (Ref.IntRef) this.owner;
                final ClassClientsFragment classClientsFragment2 = (ClassClientsFragment) this.payload;
                Intrinsics.checkNotNullParameter(classClientsFragment2, "this$0");
                dialog.dismiss();
                int selectedIndex = selectionState.element;
                if (selectedIndex != 0) {
                    if (selectedIndex == 1) {
                        ClassEventDetailsDao classDetails = classClientsFragment2.getViewModel().classDetails;
                        ClassEventDetailsDao.ClassEventDetails eventDetails;
                        Iterable groups;
                        ArrayList pickerSelections;
                        if (classDetails != null && (eventDetails = classDetails.getClassEventDetails()) != null
                                && (groups = eventDetails.getGroups()) != null) {
                            // The initial capacity is the size of groups when it is a Collection,
                            // otherwise 10.
                            int capacity = CollectionsKt.collectionSizeOrDefault(groups, 10);
                            ArrayList options = new ArrayList<>(capacity);
                            for (ClassEventDetailsDao.Group group : (Iterable<ClassEventDetailsDao.Group>) groups) {
                                FormOption option = new FormOption(group.getFullname(), false);
                                // Each option keeps its group as payload so the picker callback
                                // can get the group back.
                                option.payload = group;
                                options.add(option);
                            }
                            pickerSelections = ViewExtensionsKt.copyList(options);
                        } else {
                            pickerSelections = new ArrayList<>();
                        }

                        // Null class details, a null event or null groups all end here as an empty
                        // list, and a message is shown instead of the picker.
                        if (pickerSelections.isEmpty()) {
                            String string = classClientsFragment2.getString(R.string.No_groups_found);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            classClientsFragment2.showMessage(string);
                        } else {
                            String string2 = classClientsFragment2.getString(R.string.Select_group);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            TimePickerParams model = new TimePickerParams(string2, "", pickerSelections);
                            model.tag = "javaClass";
                            model.enabled = true;
                            classClientsFragment2.submitAndShow(model, new MultiActionCallback(11, classClientsFragment2));
                            classClientsFragment2.getViewModel().attendees = null;
                        }
                    }
                } else {
                    // Opens the client list with a ClientsFilter; when the fragment has no
                    // activity, nothing happens.
                    BaseActivity m = (BaseActivity) classClientsFragment2.getActivity();
                    if (m != null) {
                        ClientsFilter filter = new ClientsFilter(true, 2);
                        ModelFragment<Parcelable> clientsFragment2 = new ClientsFragment();
                        clientsFragment2.setFragmentModel(filter);
                        m.loadFragmentByType(clientsFragment2);
                    }
                }
                break;
            case 7:
                // The owner is the endpoint list shown in the dialog, and which selects the entry.
                List<EndpointsForEmailDao.EndPoint> endPoints = (List<EndpointsForEmailDao.EndPoint>) this.owner;
                Intrinsics.checkNotNullParameter(endPoints, "$endpoints");
                ForgotPasswordBinding binding = (ForgotPasswordBinding) this.payload;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                String endpoint3 = endPoints.get(which).getEndpoint();
                // commit writes synchronously, so the endpoint is stored before the sign-in
                // controls become visible.
                PreferenceUtils.getAppPreferences().edit().putString("ADMIN_ENDPOINT_URL", endpoint3).commit();
                ViewExtensionsKt.setVisible(binding.passwordEt, true);
                ViewExtensionsKt.setVisible(binding.passwordLayout, true);
                binding.loginButton.setText(R.string.Sign_In);
                ViewExtensionsKt.setVisible(binding.forgotPasswordBtn, true);
                ViewExtensionsKt.setVisible(binding.selectAdminEndpoint, true);
                break;
            default:
                // Any other dialogType: which picks an account from the payload list and passes it
                // to the login view model.
                LoginFragment loginFragment = (LoginFragment) this.owner;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                List<LoginDao.AccountLoginData> accountLoginDataList = (List<LoginDao.AccountLoginData>) this.payload;
                Intrinsics.checkNotNullParameter(accountLoginDataList, "$accountLoginDataList");
                loginFragment.getViewModel().selectAccount(accountLoginDataList.get(which));
                break;
        }
    }

    /**
     * Builds branch 1 with owner and payload passed in the reverse order of the main constructor.
     */
    public ClickHandler2(ClassClientsFragment payload, RegisterResult owner) {
        this.dialogType = 1;
        this.payload = payload;
        this.owner = owner;
    }
}
