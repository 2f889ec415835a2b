/*
 * Screen for booking a new appointment or managing an existing one. It is backed by a
 * fragment-scoped AppointmentBookingViewModel and a ClientSelectionViewModel built with its own
 * producers. onCreate picks the mode from the arguments and loads the bookable classes.
 * onViewCreated wires the selector rows and buttons, then observes the view model's LiveData and
 * state to redraw the binding. Booking goes through showPaymentChooser, which opens a payment
 * dialog targeted at this fragment; onActivityResult then sends the request to the cash or
 * subscription endpoint.
 */
package com.alteren;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.alteren.network.responsedaos.AppointmentDetailsDao;
import com.alteren.network.responsedaos.AppointmentEnabledClass;
import com.alteren.view.DataSelectorView;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NewAppointmentFragment extends BaseFragment<AppointmentBookingViewModel, Void, NewAppointmentArgs> {
    /**
     * Created on the first getViewModel call; its store comes from the owner lazy built in the
     * constructor.
     */
    private final Lazy viewModel;
    public final Lazy parentViewModel;
    public final int requestCode;

    public NewAppointmentFragment() {
        LazyInitializer ownerProducer = new LazyInitializer(3, this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, which does no locking, so it must first
        // be read from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(4, ownerProducer));
        // The two store providers and the factory provider share that one owner lazy, so they
        // resolve against the same owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppointmentBookingViewModel.class), new ViewModelStoreProvider(owner, 6), new ViewModelStoreProvider(owner, 7), new ViewModelFactoryProvider(0, this, owner));
        this.parentViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClientSelectionViewModel.class), new ViewModelLambda(this, 0), new ViewModelLambda(this, 1), new ViewModelLambda(this, 2));
        // Request code handed to the payment dialog in showPaymentChooser; onActivityResult
        // ignores results carrying any other code.
        this.requestCode = 112;
    }

    public final void showBookedDialog(String message) {
        // Loading is cleared before the builder is requested, so it is cleared even when
        // createAlertBuilder returns null and no dialog appears.
        setLoading(false);
        AlertDialogBuilder builder = createAlertBuilder();
        if (builder != null) {
            // A null message falls back to the generic booked-successfully string.
            if (message == null) {
                message = getString(com.alteren.admin.R.string.Your_appointment_was_booked_successfully);
            }
            builder.setMessage(message);
            builder.setPositiveButton(com.alteren.admin.R.string.Ok, new DismissClickListener(4));
            // Both dismiss and cancel get listeners bound to this fragment, so closing the dialog
            // by either route is handled.
            builder.setOnDismissListener(new DismissListener(this, 1));
            builder.setOnCancelListener(new CancelListener(this, 1));
            builder.show();
        }
    }

    public final void showClasses(List list) {
        // An empty list shows a no-classes message whose dismissal goes to DismissListener kind 0;
        // otherwise each class becomes one item for the thumbnail selector.
        if (!list.isEmpty()) {
            ArrayList items = new ArrayList(list.size());
            for (AppointmentEnabledClass appointmentEnabledClass : (List<AppointmentEnabledClass>) list) {
                // The thumbnail URL is a fixed host prefix, the class's image value and a
                // Large.png suffix; the item is marked selected when it equals the view model's
                // current selectedClass.
                items.add(new AppointmentListItem("https://auth.studio.example/" + appointmentEnabledClass.getImage() + "/Large.png", appointmentEnabledClass.getName(), appointmentEnabledClass.getDescription(), Intrinsics.areEqual(getViewModel().selectedClass.getValue(), appointmentEnabledClass), appointmentEnabledClass, true, false));
            }
            openThumbnailSelector(ViewExtensionsKt.copyList(items), new AppointmentEventHandler(this, 2));
            return;
        }
        Dialog dialog = showMessageDialog(com.alteren.admin.R.string.There_are_no_classes_available_for_appointments);
        if (dialog != null) {
            dialog.setOnDismissListener(new DismissListener(this, 0));
        }
    }

    public final void showPaymentChooser() {
        Unit result;
        // A selected class is required; without one result stays null and a Select-a-class message
        // is shown instead of the dialog.
        AppointmentEnabledClass appointmentEnabledClass = (AppointmentEnabledClass) getViewModel().selectedClass.getValue();
        if (appointmentEnabledClass != null) {
            // The dialog model gets the negation of prepayAppointments, so a class that requires
            // prepayment passes false.
            PaymentMethodSelectionFragmentModel paymentMethodSelectionFragmentModel = new PaymentMethodSelectionFragmentModel(!appointmentEnabledClass.getPrepayAppointments());
            PaymentMethodSelectionDialog dialog = new PaymentMethodSelectionDialog();
            // Existing arguments are reused when present, so the KEY entry is added beside them
            // rather than replacing them.
            Bundle bundle = dialog.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putParcelable("KEY", paymentMethodSelectionFragmentModel);
            dialog.setArguments(bundle);
            // Targeting this fragment with requestCode lets onActivityResult match the dialog's
            // reply.
            dialog.setTargetFragment(this, this.requestCode);
            dialog.show(getHostFragmentManager(), null);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            showMessageDialog(com.alteren.admin.R.string.Select_a_class);
        }
    }

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        PaymentMethodResult result;
        super.onActivityResult(code, resultCode, intent);
        // Acts only on RESULT_OK (-1) with this fragment's request code; a missing intent or
        // missing RETURN_DATA extra returns without booking.
        if (resultCode == -1 && code == this.requestCode) {
            if (intent != null) {
                result = (PaymentMethodResult) intent.getParcelableExtra("RETURN_DATA");
            } else {
                result = null;
            }
            if (result == null) {
                return;
            }
            // paymentType 1 books through the cash endpoint with callback kind 3, and 2 through
            // the subscription endpoint with kind 0; any other value does nothing.
            int paymentType = result.paymentType;
            if (paymentType != 1) {
                if (paymentType == 2) {
                    AppointmentBookingViewModel viewModel = getViewModel();
                    // buildBookingRequest may return null, in which case no request is sent.
                    AppointmentRequest request = viewModel.buildBookingRequest();
                    if (request != null) {
                        FcmTokenUploader repository = (FcmTokenUploader) viewModel.getRepository();
                        // Both branches resolve the API calls against ApiEndpoint.defaultBaseUrl
                        // through the repository's retrofit wrapper.
                        String baseUrl = ApiEndpoint.defaultBaseUrl;
                        viewModel.subscribe(repository.retrofit.getApiCalls(baseUrl).bookAppointmentWithSubscription(request), new NewAppointmentCallback(viewModel, 0), null);
                        return;
                    }
                    return;
                }
                return;
            }
            AppointmentBookingViewModel viewModel2 = getViewModel();
            AppointmentRequest request2 = viewModel2.buildBookingRequest();
            if (request2 != null) {
                FcmTokenUploader repository2 = (FcmTokenUploader) viewModel2.getRepository();
                String baseUrl2 = ApiEndpoint.defaultBaseUrl;
                viewModel2.subscribe(repository2.retrofit.getApiCalls(baseUrl2).bookAppointmentWithCash(request2), new NewAppointmentCallback(viewModel2, 3), null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Unit result;
        super.onCreate(bundle);
        // Creates the view model before the arguments are read.
        getViewModel();
        NewAppointmentArgs arguments = (NewAppointmentArgs) getArgs();
        AppointmentDetailsDao.AppointmentDetails appointmentDetails;
        // Arguments that carry appointment details put the screen in manage mode. The details are
        // stored on the view model before classes load, so onViewCreated later sees them.
        if (arguments != null && (appointmentDetails = arguments.appointmentDetails) != null) {
            AppointmentBookingViewModel viewModel = getViewModel();
            viewModel.selectedDetails = appointmentDetails;
            viewModel.loadEnabledClasses(new DetailsLoadedHandler(viewModel, appointmentDetails, 0));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // With no arguments or no details, classes load with the new-appointment handler instead.
        if (result == null) {
            getViewModel().loadEnabledClasses(new AppointmentEventHandler(this, 0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        NewAppointmentFragmentBinding binding = (NewAppointmentFragmentBinding) this.binding;
        // Returns before wiring anything when no binding exists.
        if (binding == null) {
            return;
        }
        binding.backImg.setOnClickListener(new NewAppointmentClickHandler(this, 5));
        binding.classDataView.setOnClickListener(new NewAppointmentClickHandler(this, 0));
        binding.instructorDataView.setOnClickListener(new NewAppointmentClickHandler(this, 1));
        binding.timeDataView.setOnClickListener(new NewAppointmentClickHandler(this, 2));
        binding.appointmentCouponEt.addTextChangedListener(new MultiTextWatcher(0, this));
        binding.appointmentValidateCouponBtn.setOnClickListener(new ClickDispatcher(4, this, binding));
        DataSelectorView dataSelectorView = binding.customerDataView;
        dataSelectorView.setOnClickListener(new NewAppointmentClickHandler(this, 3));
        // 0 is View.VISIBLE, so the customer row is shown in both modes.
        dataSelectorView.setVisibility(0);
        binding.dateDataView.setOnClickListener(new NewAppointmentClickHandler(this, 4));
        AppointmentDetailsDao.AppointmentDetails appointmentDetails = getViewModel().selectedDetails;
        TextView textView = binding.titleTv;
        ButtonsView buttonsView = binding.buttonsView;
        // Existing details switch to manage mode: the coupon field is hidden (8 is View.GONE), the
        // title and button labels change, and a different MultiActionCallback kind is attached.
        if (appointmentDetails != null) {
            binding.appointmentCouponEtContainer.setVisibility(8);
            textView.setText(com.alteren.admin.R.string.Manage_appointment);
            ButtonsModel model = buttonsView.getModel();
            model.leftTextRes = com.alteren.admin.R.string.Cancel_appointment;
            model.rightTextRes = com.alteren.admin.R.string.Reschedule;
            // The model is edited in place and set back so the buttons view takes the new labels.
            buttonsView.setModel(model);
            buttonsView.setOnClickListener(new MultiActionCallback(0, this));
        } else {
            textView.setText(com.alteren.admin.R.string.make_an_appointment);
            ButtonsModel model2 = buttonsView.getModel();
            model2.leftTextRes = com.alteren.admin.R.string.Cancel;
            model2.rightTextRes = com.alteren.admin.R.string.Next;
            buttonsView.setModel(model2);
            buttonsView.setOnClickListener(new MultiActionCallback(21, this));
        }
        getViewModel().pendingAction.observe(getViewOwner(), new ObserverAdapter(1, new AppointmentEventHandler(this, 1)));
        // Placeholder subtitle; in manage mode the block below replaces it with the customer's
        // name.
        String subtitle = getString(com.alteren.admin.R.string.Select_a_customer);
        dataSelectorView.setSubtitle(subtitle);
        // The parent view model's selectedClient is observed here, while the fragment view model's
        // own selectedClient is collected into the binding on the next line.
        ViewExtensionsKt.observeLiveData(this, ((ClientSelectionViewModel) this.parentViewModel.getValue()).selectedClient, new AppointmentEventHandler(this, 4));
        ViewExtensionsKt.collectState(this, getViewModel().selectedClient, new BindingObserver(binding, 0));
        AppointmentDetailsDao.AppointmentDetails appointmentDetails2 = getViewModel().selectedDetails;
        if (appointmentDetails2 != null) {
            FormOption selectorModel = dataSelectorView.getModel();
            if (selectorModel != null) {
                AppointmentDetailsDao.Customer customer = appointmentDetails2.getCustomer();
                String firstname = null;
                // Each name part falls back to an empty string when the customer, profile or name
                // is null; with only a first name, the subtitle is that name followed by one
                // space.
                if (customer != null) {
                    AppointmentDetailsDao.Profile profile = customer.getProfile();
                    if (profile != null) {
                        firstname = profile.getFirstname();
                    }
                }
                if (firstname == null) {
                    firstname = "";
                }
                AppointmentDetailsDao.Customer customer2 = appointmentDetails2.getCustomer();
                String lastname = null;
                if (customer2 != null) {
                    AppointmentDetailsDao.Profile profile2 = customer2.getProfile();
                    if (profile2 != null) {
                        lastname = profile2.getLastname();
                    }
                }
                if (lastname == null) {
                    lastname = "";
                }
                // Writes into the selector's model, which refresh then redraws.
                selectorModel.subtitle = firstname + ' ' + lastname;
                dataSelectorView.refresh();
            }
        }
        ViewExtensionsKt.observeLiveData(this, getViewModel().selectedDate, new BindingObserver(binding, 1));
        ViewExtensionsKt.observeLiveData(this, getViewModel().selectedClass, new BindingObserver(binding, 2));
        AppointmentBookingViewModel viewModel = getViewModel();
        // uiState is collected with access to both the binding and the fragment.
        ViewExtensionsKt.collectState(this, viewModel.uiState, new StateObserver(3, binding, this));
        ViewExtensionsKt.observeLiveData(this, getViewModel().selectedDaySlot, new BindingObserver(binding, 3));
        ViewExtensionsKt.observeLiveData(this, getViewModel().selectedInstructor, new BindingObserver(binding, 4));
        // Date changes from the main view model are observed as a command.
        ViewExtensionsKt.observeCommand(this, getMainViewModel().dateChange, new AppointmentEventHandler(this, 5));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached.
        View root = getLayoutInflater().inflate(com.alteren.admin.R.layout.new_appointment_fragment, null, false);
        // i always holds the id being looked up, so a null lookup reports that id. For example, a
        // missing backImg gives "Missing required view with ID: " plus backImg's resource name.
        int i = com.alteren.admin.R.id.appointmentCouponEt;
        EditText editText = (EditText) ViewFinder.findChild(com.alteren.admin.R.id.appointmentCouponEt, root);
        if (editText != null) {
            i = com.alteren.admin.R.id.appointmentCouponEtContainer;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(com.alteren.admin.R.id.appointmentCouponEtContainer, root);
            if (constraintLayout != null) {
                i = com.alteren.admin.R.id.appointmentPriceTv;
                TextView textView = (TextView) ViewFinder.findChild(com.alteren.admin.R.id.appointmentPriceTv, root);
                if (textView != null) {
                    i = com.alteren.admin.R.id.appointmentValidateCouponBtn;
                    TextView textView2 = (TextView) ViewFinder.findChild(com.alteren.admin.R.id.appointmentValidateCouponBtn, root);
                    if (textView2 != null) {
                        i = com.alteren.admin.R.id.backImg;
                        ImageView imageView = (ImageView) ViewFinder.findChild(com.alteren.admin.R.id.backImg, root);
                        if (imageView != null) {
                            i = com.alteren.admin.R.id.buttonsView;
                            ButtonsView buttonsView = (ButtonsView) ViewFinder.findChild(com.alteren.admin.R.id.buttonsView, root);
                            if (buttonsView != null) {
                                i = com.alteren.admin.R.id.classDataView;
                                DataSelectorView dataSelectorView = (DataSelectorView) ViewFinder.findChild(com.alteren.admin.R.id.classDataView, root);
                                if (dataSelectorView != null) {
                                    i = com.alteren.admin.R.id.customerDataView;
                                    DataSelectorView dataSelectorView2 = (DataSelectorView) ViewFinder.findChild(com.alteren.admin.R.id.customerDataView, root);
                                    if (dataSelectorView2 != null) {
                                        i = com.alteren.admin.R.id.dateDataView;
                                        DataSelectorView dataSelectorView3 = (DataSelectorView) ViewFinder.findChild(com.alteren.admin.R.id.dateDataView, root);
                                        if (dataSelectorView3 != null) {
                                            i = com.alteren.admin.R.id.instructorDataView;
                                            DataSelectorView dataSelectorView4 = (DataSelectorView) ViewFinder.findChild(com.alteren.admin.R.id.instructorDataView, root);
                                            if (dataSelectorView4 != null) {
                                                i = com.alteren.admin.R.id.priceLayout;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChild(com.alteren.admin.R.id.priceLayout, root);
                                                if (constraintLayout2 != null) {
                                                    i = com.alteren.admin.R.id.timeDataView;
                                                    DataSelectorView dataSelectorView5 = (DataSelectorView) ViewFinder.findChild(com.alteren.admin.R.id.timeDataView, root);
                                                    if (dataSelectorView5 != null) {
                                                        i = com.alteren.admin.R.id.titleTv;
                                                        TextView textView3 = (TextView) ViewFinder.findChild(com.alteren.admin.R.id.titleTv, root);
                                                        if (textView3 != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found.
                                                            return new NewAppointmentFragmentBinding((ConstraintLayout) root, editText, constraintLayout, textView, textView2, imageView, buttonsView, dataSelectorView, dataSelectorView2, dataSelectorView3, dataSelectorView4, constraintLayout2, dataSelectorView5, textView3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void showError(CharSequence charSequence) {
        // Delegates to the base class's showErrorMessage.
        showErrorMessage(charSequence);
    }

    @Override
    public final AppointmentBookingViewModel getViewModel() {
        // The first call builds the view model through the lazy set up in the constructor.
        return (AppointmentBookingViewModel) this.viewModel.getValue();
    }
}
