/*
 * Drives the drop-in booking screen for one class event. newInstance stores the event and an
 * optional client id as the fragment model. onCreate copies them into DropInViewModel, along with
 * that client's first reservation whose status is 0 and that reservation's visitors. onViewCreated
 * then attaches click handlers, a coupon text watcher and LiveData and state observers to the
 * binding, which carry view-model changes to the screen. Action results and paid reservations both
 * end in showResultDialog, which turns a result code into a message in an alert dialog.
 */
package com.alteren;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.DropInFriend;
import com.alteren.network.responsedaos.DropinReservation;
import com.alteren.network.responsedaos.EventDetailsDao;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.Currency;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The view model type comes from the first type argument and the fragment model type from the
 * third; newInstance supplies the fragment model through setFragmentModel.
 */
public final class DropInFragment extends BaseFragment<DropInViewModel, Void, DropInFragmentModel> {

    /**
     * Assigned in onCreate as a Command of kind 4, so it is null on any fragment that has not been
     * through onCreate yet.
     */
    public Command dropInBinding;

    /**
     * Raw Lazy filled in the constructor; the view model is built on the first getViewModel call,
     * not when the fragment is constructed.
     */
    private final Lazy viewModel;

    /** The studio's currency; its symbol follows the prices (DetailBindingUpdater). */
    public Currency currency;

    public DropInFragment() {
        LazyInitializer lazyInitializer = new LazyInitializer(14, this);
        // The same barrier Lazy goes to both ViewModelStoreProviders and to the factory provider,
        // so all three read one value. LazyThreadSafetyMode.NONE computes that value at most once
        // but does no locking.
        Lazy barrier = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(15, lazyInitializer));
        ViewModelFactoryProvider viewModelFactoryProvider =
                new ViewModelFactoryProvider(
                        7,
                        this,
                        barrier);

        // createViewModelLazy only returns a Lazy; the DropInViewModel itself is created or
        // fetched when getValue is first called.
        this.viewModel =
                FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        Reflection.getOrCreateKotlinClass(DropInViewModel.class),
                        new ViewModelStoreProvider(barrier, 18),
                        new ViewModelStoreProvider(barrier, 19),
                        viewModelFactoryProvider);
    }

    @Override
    public final DropInViewModel getViewModel() {
        // The cast is unchecked here: viewModel is a raw Lazy, so a value of another type fails with
        // ClassCastException at this line.
        return ((DropInViewModel) this.viewModel.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.currency = ColorResolver.currentCurrency();
        // The result is discarded; the call forces the lazy view model into existence here, before
        // any view or binding exists.
        getViewModel();
        this.dropInBinding = new Command(4);
        // When no fragment model is set, everything below is skipped and the view model keeps
        // whatever state it already had.
        DropInFragmentModel model = (DropInFragmentModel) fragmentModel;
        if (model != null) {
            DropInViewModel viewModel = getViewModel();
            MutableLiveData eventDetailsHolder = viewModel.eventDetails;
            eventDetailsHolder.setValue(model.eventDetails);
            Integer clientId = model.clientId;
            // A null client id becomes 0, so the reservation search below looks for customer id 0
            // in that case.
            int client = clientId != null ? ((int) clientId) : 0;

            // resetSelectedIndex runs only for a null id, and selectedIndex is assigned right
            // after it anyway. For a null id it ends as 0, for id 42 it ends as 42.
            if (clientId == null) {
                viewModel.resetSelectedIndex();
            }

            viewModel.selectedIndex = client;

            // model.eventDetails must be non-null, because the next call reads from it without a
            // check.
            EventDetailsDao.EventDetails eventDetails = model.eventDetails;

            // First reservation of the selected customer whose status is 0
            Iterable<DropinReservation> dropinReservations = eventDetails.getDropinReservations();
            DropinReservation reservation = null;
            // A null reservation list leaves reservation null, and the view model is then given
            // null below.
            if (dropinReservations != null) {
                for (DropinReservation candidate : dropinReservations) {
                    // areEqual boxes client and compares with equals, so a reservation with a null
                    // customer id never matches and a different customer is skipped.
                    if (!Intrinsics.areEqual(candidate.getCustomerId(), client)) {
                        continue;
                    }
                    Integer status = candidate.getStatus();
                    // A null status is skipped, and the loop stops at the first match. For
                    // reservations (customer 5, status 1), (5, 0), (5, 0) with client 5, the
                    // second one is chosen.
                    if (status != null && status.intValue() == 0) {
                        reservation = candidate;
                        break;
                    }
                }
            }

            // Set even when nothing matched, so observers of reservation receive null rather than
            // a stale value.
            viewModel.reservation.setValue(reservation);

            if (reservation != null) {
                // Each friend's name is handed to addVisitor in list order; a null friends list
                // adds nothing.
                Iterable<DropInFriend> friends = reservation.getFriends();
                if (friends != null) {
                    for (DropInFriend dropInFriend : friends) {
                        viewModel.addVisitor(
                                dropInFriend.getName()
                        );
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(
                view,
                savedInstanceState
        );
        // Without a binding the method returns before any listener or observer is attached.
        DropInLayoutBinding binding = (DropInLayoutBinding) this.viewBinding;
        if (binding == null) {
            return;
        } else {
            // Argument order selects the constructor: (fragment, binding) here serves the coupon
            // button, while (binding, fragment) at the add-visitor image is a different one.
            ClickListener validateCoupon = new ClickListener(
                    this,
                    binding
            );

            binding.validateCouponBtn.setOnClickListener(
                    validateCoupon
            );

            DropInViewModel viewModel = getViewModel();
            DetailBindingUpdater detailUpdater = new DetailBindingUpdater(this, binding);

            ViewExtensionsKt.observeLiveData(
                    this,
                    viewModel.screenState,
                    detailUpdater
            );

            // The trailing 1 and 2 select other DropInViewModel-driven updaters, one per LiveData:
            // eventDetails here and reservation below.
            DetailBindingUpdater classNameUpdater = new DetailBindingUpdater(binding, this, 1);
            ViewExtensionsKt.observeLiveData(
                    this, getViewModel().eventDetails,
                    classNameUpdater
            );

            DetailBindingUpdater eventDetailsUpdater = new DetailBindingUpdater(binding, this, 2);
            ViewExtensionsKt.observeLiveData(
                    this,

                    getViewModel().reservation,
                    eventDetailsUpdater
            );

            // The stateObserver variable is reused: kind 0 collects uiState and kind 1 collects
            // secondaryUiState, each with its own observer instance.
            StateObserver stateObserver = new StateObserver(binding, 0);
            ViewExtensionsKt.collectState(this, getViewModel().uiState, stateObserver);
            stateObserver = new StateObserver(binding, 1);
            ViewExtensionsKt.collectState(this, getViewModel().secondaryUiState, stateObserver);
            DropInViewModel vievModel2 = getViewModel();
            // Values from the event LiveData reach handleAction, so each one ends in a result
            // dialog.
            CallbackHandler handler = new CallbackHandler(11, this);

            ViewExtensionsKt.observeLiveData(
                    this,
                    vievModel2.event,
                    handler
            );

            ClickListener addVisitor = new ClickListener(
                    binding,
                    this
            );

            binding.dropInAddVisitorImg.setOnClickListener(
                    addVisitor
            );
            ViewActionListener back = new ViewActionListener(9, this);

            binding.dropInBackImg.setOnClickListener(back);

            DropInActionHandler actionHandler = new DropInActionHandler(this);

            binding.dropInButtonsView.setOnClickListener(actionHandler);

            // Attached to the coupon field, so every edit of the coupon text reaches this watcher
            // with the fragment as its target.
            MultiTextWatcher couponTextWatcher = new MultiTextWatcher(2, this);

            binding.dropInCouponEt.addTextChangedListener(couponTextWatcher);

            // Booking confirmations and paid reservations (CaseDispatcher kind 7).
            ViewExtensionsKt.observeLiveData(this, getViewModel().dropInEvent, new CaseDispatcher(7, this, binding));

            return;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false. The root must be a ConstraintLayout, or
        // the cast when the binding is built throws ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_dropin, null, false);
        // viewId always holds the id being checked at that moment. If any Ih.o result is null,
        // control falls out of the nested ifs and the exception names exactly that id.
        int viewId = R.id.calendarIconImg;
        // Several ids, such as this one, dropInPriceLabelTv and feesLayout, are only checked for
        // presence and are not passed to the binding.
        if (Ih.o(R.id.calendarIconImg, rootView) != null) {
            viewId = R.id.dropInAddVisitorImg;
            ImageView addVisitorImage = (ImageView) Ih.o(
                    R.id.dropInAddVisitorImg, rootView);
            if (addVisitorImage != null) {
                viewId = R.id.dropInAddVisitorsLabelEt;
                EditText addVisitorsLabelEditText = (EditText) Ih.o(
                        R.id.dropInAddVisitorsLabelEt, rootView);
                if (addVisitorsLabelEditText != null) {
                    viewId = R.id.dropInBackImg;
                    ImageView backImage = (ImageView) Ih.o(
                            R.id.dropInBackImg, rootView);
                    if (backImage != null) {
                        viewId = R.id.dropInButtonsView;
                        ButtonsView buttonsView = (ButtonsView) Ih.o(
                                R.id.dropInButtonsView, rootView);
                        if (buttonsView != null) {
                            viewId = R.id.dropInClassNameTv;
                            TextView classNameTextView = (TextView) Ih.o(
                                    R.id.dropInClassNameTv, rootView);
                            if (classNameTextView != null) {
                                viewId = R.id.dropInCouponEt;
                                EditText couponEditText = (EditText) Ih.o(
                                        R.id.dropInCouponEt, rootView);
                                if (couponEditText != null) {
                                    viewId = R.id.dropInCouponEtContainer;
                                    ConstraintLayout couponEtContainer = (ConstraintLayout) Ih.o(
                                            R.id.dropInCouponEtContainer, rootView);
                                    if (couponEtContainer != null) {
                                        viewId = R.id.dropInDateTv;
                                        TextView dateTextView = (TextView) Ih.o(
                                                R.id.dropInDateTv, rootView);
                                        if (dateTextView != null) {
                                            viewId = R.id.dropInPriceLabelTv;
                                            if (Ih.o(R.id.dropInPriceLabelTv, rootView) != null) {
                                                viewId = R.id.dropInPriceTv;
                                                TextView priceTextView = (TextView) Ih.o(
                                                        R.id.dropInPriceTv, rootView);
                                                if (priceTextView != null) {
                                                    viewId = R.id.dropInTopDivider;
                                                    if (Ih.o(R.id.dropInTopDivider, rootView) != null) {
                                                        viewId = R.id.dropInVisitorsLabelTv;
                                                        if (Ih.o(R.id.dropInVisitorsLabelTv, rootView) != null) {
                                                            viewId = R.id.dropInVisitorsListContainer;
                                                            LinearLayout visitorsListContainer = (LinearLayout) Ih.o(
                                                                    R.id.dropInVisitorsListContainer, rootView);
                                                            if (visitorsListContainer != null) {
                                                                viewId = R.id.dropInVisitorsScrollView;
                                                                if (Ih.o(R.id.dropInVisitorsScrollView, rootView) != null) {
                                                                    viewId = R.id.feesLayout;
                                                                    if (Ih.o(R.id.feesLayout, rootView) != null) {
                                                                        viewId = R.id.finalAmountLabelTv;
                                                                        if (Ih.o(R.id.finalAmountLabelTv, rootView) != null) {
                                                                            viewId = R.id.finalAmountTv;
                                                                            TextView finalAmountTextView = (TextView) Ih.o(
                                                                                    R.id.finalAmountTv, rootView);
                                                                            if (finalAmountTextView != null) {
                                                                                viewId = R.id.transactionFeesLabelTv;
                                                                                if (Ih.o(R.id.transactionFeesLabelTv, rootView) != null) {
                                                                                    viewId = R.id.transactionFeesTv;
                                                                                    TextView transactionFeesTextView = (TextView) Ih.o(
                                                                                            R.id.transactionFeesTv, rootView);
                                                                                    if (transactionFeesTextView != null) {
                                                                                        viewId = R.id.validateCouponBtn;
                                                                                        TextView validateCouponTextView = (TextView) Ih.o(
                                                                                                R.id.validateCouponBtn, rootView);
                                                                                        if (validateCouponTextView != null) {
                                                                                            // The thirteen views must follow
                                                                                            // DropInLayoutBinding's constructor parameter order,
                                                                                            // after the root.
                                                                                            return new DropInLayoutBinding((ConstraintLayout) rootView,
                                                                                                    addVisitorImage,
                                                                                                    addVisitorsLabelEditText, backImage, buttonsView,
                                                                                                    classNameTextView, couponEditText,
                                                                                                    couponEtContainer, dateTextView,
                                                                                                    priceTextView, visitorsListContainer,
                                                                                                    finalAmountTextView,
                                                                                                    transactionFeesTextView,
                                                                                                    validateCouponTextView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields a package:id/name string. A layout without dropInCouponEt, for
        // example, fails with a message ending in id/dropInCouponEt.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showResultDialog(int result) {
        String message = "";
        // Loading is cleared first, so it is off even when createDialog returns null and no dialog
        // appears.
        setLoading(false);
        // Codes 1 and 2 give the booked text, 3 rescheduled and 4 cancelled. Any other code, such
        // as 0 or 5, keeps the empty message and still shows the dialog.
        if (result != 1 && result != 2) {
            if (result == 3) {
                message = getString(R.string.Drop_in_rescheduled);
            } else {
                if (result == 4) {
                    message = getString(R.string.Drop_in_cancelled);
                }
            }
        } else {
            message = getString(R.string.Drop_in_booked);
        }
        Intrinsics.checkNotNull(message);
        final AlertDialogBuilder alertDialogBuilder = this.createDialog();
        // A null builder means nothing is shown and the result is dropped.
        if (alertDialogBuilder != null) {
            alertDialogBuilder.setMessage(message);
            // Dismiss and cancel each get their own listener, kinds 2 and 3, so closing by back
            // press or by the OK button both reach the fragment.
            alertDialogBuilder.setOnDismissListener(new DialogCancelListener(this, 2));
            alertDialogBuilder.setOnCancelListener(new DialogCancelListener(this, 3));
            alertDialogBuilder.setPositiveButton(R.string.Ok, new DismissClickListener(19));
            alertDialogBuilder.show();
        }
    }

    /** The drop-in screen for this class, booking for the client with clientId (may be null). */
    public static DropInFragment newInstance(EventDetailsDao.EventDetails eventDetails, Integer clientId) {
        DropInFragment fragment = new DropInFragment();
        // The model must be set before the fragment is created, because onCreate reads it to fill
        // the view model.
        fragment.setFragmentModel(new DropInFragmentModel(eventDetails, clientId));
        return fragment;
    }

    /**
     * Shows the result of a drop-in action (CallbackHandler kind 11): the action codes are those of
     * showResultDialog (1 and 2 booked, 3 rescheduled, 4 cancelled).
     */
    public final void handleAction(int action) {
        showResultDialog(action);
    }

    /**
     * Redraws with a reservation the server returned after an online payment (CaseDispatcher
     * kind 7), then shows the booked result. The binding's views follow the view model.
     */
    public final void updateUI(DropInLayoutBinding binding, Object data) {
        // Data that is not a DropinReservation skips the view-model update, but the booked dialog
        // is still shown.
        if (data instanceof DropinReservation) {
            DropinReservation reservation = (DropinReservation) data;
            getViewModel().setReservation(reservation);
            // Unlike onCreate, which appends visitors one by one with addVisitor, this replaces
            // the whole visitors list. Friends A and B give ["A", "B"], and null friends give an
            // empty list.
            ArrayList names = new ArrayList();
            if (reservation.getFriends() != null) {
                for (DropInFriend friend : reservation.getFriends()) {
                    names.add(friend.getName());
                }
            }
            getViewModel().visitors.setValue(names);
        }
        showResultDialog(2);
    }

    /** A dialog for confirming a change of the drop-in (ClickDispatcher kind 10), or null when detached. */
    public final AlertDialogBuilder confirmDialog() {
        return createDialog();
    }
}
