/*
 * Builds and drives the login screen. createBinding inflates the layout and collects its views
 * into a ForgotPasswordBinding, failing on the first missing view, and onViewCreated wires that
 * binding to click listeners and to the view model's loginState. The view model comes from
 * viewModelLazy, which the constructor sets up and the first getViewModel call resolves. The
 * sign-in views and the reset-password views share one layout, and their visibility is the screen
 * state kept here: setLoginFormState switches to the sign-in set, and isResetFlowShowing reads it
 * back. showSelectionDialog offers a list of strings in an alert dialog.
 */
package com.alteren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.alteren.ui.base.BaseActivity;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * A fragment relating to login and password flow, exposes:
 * <ul>
 *  <li>{@link #setLoginFormState(ForgotPasswordBinding)}: the login form state.</li>
 *  <li>{@link #isResetFlowShowing()}: the reset password form state.</li>
 *  <li>{@link #showSelectionDialog(ArrayList, String, DialogInterface.OnClickListener)}: a dialog.</li>
 * 
 * </ul>
 **/
public final class LoginFragment extends BaseHiltFragment<LoginViewModel, Void, Parcelable> {
    /**
     * Set once in the constructor; the view model itself is only created when getValue is first
     * called through getViewModel.
     */
    public final Lazy viewModelLazy;

    /**
     * Whether one of the reset password views is showing.
     **/
    public final boolean isResetFlowShowing() {
        // Before a binding exists, or after it is cleared, nothing counts as showing.
        ForgotPasswordBinding ew = (ForgotPasswordBinding)this.binding;
        if (ew == null) {
            return false;
        }

        // The forgot-password message counts only while the password field is hidden. For example,
        // passwordLayout hidden and the message visible gives true, but passwordLayout visible and
        // the message visible falls through to the next check.
        FrameLayout passwordLayout = ew.passwordLayout;
        Intrinsics.checkNotNullExpressionValue(passwordLayout, "passwordLayout");
        if (!ViewExtensionsKt.isVisible(passwordLayout)) {
            TextView forgotPassMessageTv = ew.forgotPassMessageTv;
            Intrinsics.checkNotNullExpressionValue(forgotPassMessageTv, "forgotPassMessageTv");
            if (ViewExtensionsKt.isVisible(forgotPassMessageTv)) {
                return true;
            }
        }

        // Whatever the first check found, either the new-password entry or the OTP layout being
        // visible is enough to return true.
        LinearLayout newPasswordEntryLayout = ew.newPasswordEntryLayout;
        Intrinsics.checkNotNullExpressionValue(newPasswordEntryLayout, "newPasswordEntryLayout");
        if (!ViewExtensionsKt.isVisible(newPasswordEntryLayout)) {
            LinearLayout otpLayout = ew.otpLayout;
            Intrinsics.checkNotNullExpressionValue(otpLayout, "otpLayout");
            if (!ViewExtensionsKt.isVisible(otpLayout)) {
                return false;
            }
        }

        // Reached when newPasswordEntryLayout or otpLayout is visible.
        return true;
    }

    /**
     * Shows a String selection dialog.
     *
     * @param values of the items.
     * @param title to show.
     **/
    public final void showSelectionDialog(ArrayList values, String title, DialogInterface.OnClickListener onClickListener) {
        // Storing through an Object[] view still checks element types at run time, so every entry
        // in values must be a String; anything else throws ArrayStoreException.
        String[] selection = new String[values.size()];
        int index = 0;

        for(int size = values.size(); index < size; ++index) {
            ((Object[])selection)[index] = values.get(index);
        }

        // With no attached activity, builder stays null and the null checks below skip creating
        // and showing the dialog.
        BaseActivity activity = (BaseActivity)this.getActivity();
        AlertDialog.Builder builder = null;
        if (activity != null) {
            // AlertDialog.Builder setters return the builder itself, so these null checks only
            // matter on the activity-null path.
            AlertDialog.Builder titledBuilder = new AlertDialog.Builder(activity, com.alteren.admin.R.style.AlertDialogCustomTheme).setTitle(title);
            if (titledBuilder != null) {
                // Item taps are routed through a DialogListenerAdapter to the caller's listener,
                // which gets the tapped index in the selection array.
                AlertDialog.Builder itemsBuilder = titledBuilder.setItems(selection, new DialogListenerAdapter(1, onClickListener));
                if (itemsBuilder != null) {
                    // The Cancel button gets its own listener, separate from the one that handles
                    // item selection.
                    builder = itemsBuilder.setNegativeButton(com.alteren.admin.R.string.Cancel, new DismissClickListener(24));
                }
            }
        }

        AlertDialog dialog;
        if (builder != null) {
            dialog = builder.create();
        } else {
            dialog = null;
        }

        ListView listView;
        if (dialog != null) {
            // The list view exists once create() has run, so the divider can be styled before the
            // dialog is shown.
            listView = dialog.getListView();
        } else {
            listView = null;
        }

        if (listView != null) {
            // ColorDrawable reads the int as an ARGB colour.
            listView.setDivider(new ColorDrawable(-16776961));
        }

        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public final LoginViewModel getViewModel() {
        // Returns the same instance on every call, because the Lazy caches its first value.
        return (LoginViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent (null root, not attached), so the root view is returned as is
        // and becomes the binding's root.
        View inflaterView = this.getLayoutInflater().inflate(com.alteren.admin.R.layout.fragment_login, null, false);

        // id always holds the view currently being looked up, so when a lookup fails, the
        // exception below names the first missing view in this order.
        int id = com.alteren.admin.R.id.emailEt;
        EditText emailEt_ = (EditText) ViewFinder.findChildViewById(com.alteren.admin.R.id.emailEt, inflaterView);

        if (emailEt_ != null) {
            id = com.alteren.admin.R.id.emailLayout;

            FrameLayout emailLayout_ = (FrameLayout) ViewFinder.findChildViewById(com.alteren.admin.R.id.emailLayout, inflaterView);

            if (emailLayout_ != null) {
                id = com.alteren.admin.R.id.forgotPassMessageTv;

                TextView forgotPassMessageTv_ = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.forgotPassMessageTv, inflaterView);

                if (forgotPassMessageTv_ != null) {
                    id = com.alteren.admin.R.id.forgotPasswordBtn;

                    TextView forgotPasswordBtn_ = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.forgotPasswordBtn, inflaterView);
                    if (forgotPasswordBtn_ != null) {
                        id = com.alteren.admin.R.id.fragment_login_register_tv;

                        // The register and terms-agreement text views, and the logo below, must
                        // exist in the layout, but they are not passed into the binding.
                        TextView checkedTv = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.fragment_login_register_tv, inflaterView);

                        if (checkedTv != null) {
                            id = com.alteren.admin.R.id.fragment_login_terms_agreement_tv;

                            checkedTv = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.fragment_login_terms_agreement_tv, inflaterView);

                            if (checkedTv != null) {
                                id = com.alteren.admin.R.id.loginButton;

                                Button loginButton_ = (Button) ViewFinder.findChildViewById(com.alteren.admin.R.id.loginButton, inflaterView);

                                if (loginButton_ != null) {
                                    id = com.alteren.admin.R.id.loginFragmentLogo;

                                    ImageView logoIv = (ImageView) ViewFinder.findChildViewById(com.alteren.admin.R.id.loginFragmentLogo, inflaterView);

                                    if (logoIv != null) {
                                        id = com.alteren.admin.R.id.loginTitleTv;

                                        TextView loginTitleTv_ = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.loginTitleTv, inflaterView);

                                        if (loginTitleTv_ != null) {
                                            id = com.alteren.admin.R.id.newPassConfirmEt;

                                            EditText newPassConfirmEt_ = (EditText) ViewFinder.findChildViewById(com.alteren.admin.R.id.newPassConfirmEt, inflaterView);

                                            if (newPassConfirmEt_ != null) {
                                                id = com.alteren.admin.R.id.newPassEt;

                                                EditText newPassEt_ = (EditText) ViewFinder.findChildViewById(com.alteren.admin.R.id.newPassEt, inflaterView);

                                                if (newPassEt_ != null) {
                                                    id = com.alteren.admin.R.id.newPasswordEntryLayout;

                                                    LinearLayout newPasswordEntryLayout_ = (LinearLayout) ViewFinder.findChildViewById(com.alteren.admin.R.id.newPasswordEntryLayout, inflaterView);

                                                    if (newPasswordEntryLayout_ != null) {
                                                        id = com.alteren.admin.R.id.otpButtonsView;

                                                        ButtonsView otpButtonsView_ = (ButtonsView) ViewFinder.findChildViewById(com.alteren.admin.R.id.otpButtonsView, inflaterView);

                                                        if (otpButtonsView_ != null) {
                                                            id = com.alteren.admin.R.id.otpEt;

                                                            EditText otpEt_ = (EditText) ViewFinder.findChildViewById(com.alteren.admin.R.id.otpEt, inflaterView);

                                                            if (otpEt_ != null) {
                                                                id = com.alteren.admin.R.id.otpLayout;

                                                                LinearLayout otpLayout_ = (LinearLayout) ViewFinder.findChildViewById(com.alteren.admin.R.id.otpLayout, inflaterView);

                                                                if (otpLayout_ != null) {
                                                                    id = com.alteren.admin.R.id.passwordEt;

                                                                    EditText passwordEt_ = (EditText) ViewFinder.findChildViewById(com.alteren.admin.R.id.passwordEt, inflaterView);

                                                                    if (passwordEt_ != null) {
                                                                        id = com.alteren.admin.R.id.passwordLayout;

                                                                        FrameLayout passwordLayout_ = (FrameLayout) ViewFinder.findChildViewById(com.alteren.admin.R.id.passwordLayout, inflaterView);

                                                                        if (passwordLayout_ != null) {
                                                                            id = com.alteren.admin.R.id.resetPassButtonsView;

                                                                            ButtonsView resetPassButtonsView_ = (ButtonsView) ViewFinder.findChildViewById(com.alteren.admin.R.id.resetPassButtonsView, inflaterView);

                                                                            if (resetPassButtonsView_ != null) {
                                                                                id = com.alteren.admin.R.id.selectAdminEndpoint;

                                                                                TextView selectAdminEndpoint_ = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.selectAdminEndpoint, inflaterView);

                                                                                if (selectAdminEndpoint_ != null) {
                                                                                    id = com.alteren.admin.R.id.senSmsOtp;

                                                                                    TextView senSmsOtp_ = (TextView) ViewFinder.findChildViewById(com.alteren.admin.R.id.senSmsOtp, inflaterView);

                                                                                    if (senSmsOtp_ != null) {
                                                                                        // The layout's root view must be a ConstraintLayout,
                                                                                        // or this cast throws ClassCastException.
                                                                                        return new ForgotPasswordBinding((ConstraintLayout) inflaterView, emailEt_, emailLayout_, forgotPassMessageTv_, forgotPasswordBtn_, loginButton_, loginTitleTv_, newPassConfirmEt_, newPassEt_, newPasswordEntryLayout_, otpButtonsView_, otpEt_, otpLayout_, passwordEt_, passwordLayout_, resetPassButtonsView_, selectAdminEndpoint_, senSmsOtp_);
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

        // getResourceName gives the full "package:id/name" form; for example, a missing otpEt
        // produces a message ending in ":id/otpEt".
        String resourceName = inflaterView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the view listeners and observes the view model state.
     **/
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws at once if the framework passes a null view.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The binding is read only after the superclass call.
        ForgotPasswordBinding loginBinding = (ForgotPasswordBinding)this.binding;

        // With no binding, no listener or observer is set up.
        if (loginBinding == null) {
            return;
        }

        // The observer is tied to the view's lifecycle rather than the fragment's, so it follows
        // the view that this binding belongs to.
        getViewModel().loginState.observe(this.getViewLifecycleOwner(), new ObserverAdapter(14, new CaseDispatcher(15, this, loginBinding)));

        loginBinding.passwordEt.setOnEditorActionListener(new EditorActionListener(loginBinding));
        loginBinding.selectAdminEndpoint.setOnClickListener(new ViewActionListener(13, loginBinding));

        // The screen opens with the password field and the forgot-password button hidden, so the
        // login button first works as a gym selector.
        TextView passwordEt = loginBinding.passwordEt;
        ViewExtensionsKt.setVisible(passwordEt, false);
        TextView forgotPasswordBtn = loginBinding.forgotPasswordBtn;
        ViewExtensionsKt.setVisible(forgotPasswordBtn, false);
        Button loginButton = loginBinding.loginButton;
        loginButton.setText(com.alteren.admin.R.string.Select_Gym); // change button text to [Select Gym]
        // The listener gets both this fragment and the binding; mode 0 is the login-button case,
        // and mode 1 on the forgot-password button below is the other.
        loginButton.setOnClickListener(new LoginClickListener(this, loginBinding, 0));

        // The returned value is discarded; the call only forces viewModelLazy to create the view
        // model.
        getViewModel();

        // Saved credentials are tried only when session info exists and an "EMAIL" preference is
        // stored, and both checks are needed.
        if (ColorResolver.getSession().sessionInfo != null) {
            if (PreferenceUtils.getAppPreferences().getString("EMAIL", null) != null) {
                getViewModel().loginWithSavedCredentials();
            }
        }

        forgotPasswordBtn.setOnClickListener(new LoginClickListener(this, loginBinding, 1));
        TextView senSmsOtp = loginBinding.senSmsOtp;
        senSmsOtp.setOnClickListener(new ViewActionListener(14, this));
        ButtonsView otpButtonsView = loginBinding.otpButtonsView;
        // Both ButtonsViews share one listener class and differ only by the mode flag: 0 for the
        // OTP step and 1 for the password reset.
        otpButtonsView.setOnClickListener(new ButtonsViewClickListener(this, loginBinding, 0));
        ButtonsView resetPassButtonsView = loginBinding.resetPassButtonsView;
        resetPassButtonsView.setOnClickListener(new ButtonsViewClickListener(this, loginBinding, 1));
    }

    /**
     * Shows the sign-in form and hides the reset password views.
     **/
    public static void setLoginFormState(ForgotPasswordBinding ew) {
        // The binding must be non-null, since every view is read from it. After this runs,
        // isResetFlowShowing returns false: passwordLayout is visible, and otpLayout and
        // newPasswordEntryLayout are hidden.
        List views = CollectionsKt.listOf(new View[]{
                ew.loginButton,
                ew.emailLayout,
                ew.passwordLayout,
                ew.forgotPasswordBtn,
                ew.loginTitleTv
        });

        Iterator viewIterator = views.iterator();

        while(viewIterator.hasNext()) {
            View it = (View)viewIterator.next();
            ViewExtensionsKt.setVisible(it, true);
        }

        // forgotPassMessageTv is hidden along with the two reset layouts, so none of the
        // reset-flow views stays on screen.
        Iterator forgotPasswordFlowEnabled = CollectionsKt.listOf(new View[]{
                ew.otpLayout,
                ew.forgotPassMessageTv,
                ew.newPasswordEntryLayout
        }).iterator();

        while(forgotPasswordFlowEnabled.hasNext()) {
            View it = (View)forgotPasswordFlowEnabled.next();
            ViewExtensionsKt.setVisible(it, false);
        }

        // Restores both labels, including the login button's label, which onViewCreated had
        // changed to the gym-selection text.
        ew.loginButton.setText(com.alteren.admin.R.string.Sign_In);

        ew.forgotPasswordBtn.setText(com.alteren.admin.R.string.Forgot_your_passowrd_questionmark);
    }

    public LoginFragment() {
        // The owner producer is shared through one Lazy by both store providers and the factory
        // provider, so the owner is computed at most once.
        LazyInitializer ownerProducer = new LazyInitializer(19, this);
        // NONE mode adds no locking, so this Lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(20, ownerProducer));
        // The view model class is resolved from LoginViewModel.class; the store and factory
        // providers are only called when the lazy is first read.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(ownerLazy, 24), new ViewModelStoreProvider(ownerLazy, 25), new ViewModelFactoryProvider(10, this, ownerLazy));
    }
}
