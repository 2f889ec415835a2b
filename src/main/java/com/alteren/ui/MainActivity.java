/*
 * Hosts the app's screens as fragments inside a navigation drawer and reacts to drawer choices and
 * view-model events. Drawer ids map to fragments, each gated by a permission flag in the shared
 * session, and -1 logs out by clearing stored preferences and the in-memory session before showing
 * login. onCreate shows login on a fresh start and subscribes to the view model's event streams,
 * while showLoggedInUser swaps to the landing fragment and fills the drawer header from session
 * user data.
 */
package com.alteren.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.alteren.ActivityLambdaFactory;
import androidx.lifecycle.ViewModelLazy;
import com.alteren.MainViewModel;
import com.alteren.DrawerHolder;
import com.alteren.ViewFinder;
import com.alteren.ClientsFragment;
import com.alteren.DimenUtils;
import com.alteren.RetailSubscriptionFragment;
import com.alteren.UserSession;
import com.alteren.LandingFragment;
import com.alteren.LoginFragment;
import com.alteren.ColorResolver;
import com.alteren.admin.R;
import com.alteren.network.responsedaos.AdminUserDataDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.PreferenceUtils;
import com.alteren.ui.drawer.BaseDrawerActivity;
import com.alteren.InvoicesFragment;
import kotlin.jvm.internal.Reflection;
import com.alteren.MainClickObserver;

public final class MainActivity extends BaseDrawerActivity {
    public static final int INITIAL_POSITION = 0;
    /**
     * Per the androidx ViewModelLazy constructor, lambda 1 supplies the store, lambda 0 the
     * factory and lambda 2 the creation extras. The first getValue creates or fetches the model,
     * and later calls reuse it.
     */
    public final ViewModelLazy viewModelDelegate;

    public MainActivity() {
        super();
        final ActivityLambdaFactory factoryProducer = new ActivityLambdaFactory(this, 0);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityLambdaFactory(this, 1), factoryProducer, new ActivityLambdaFactory(this, 2));
    }

    @Override
    public final void onFragmentRemoved(String s) {
        // The first drawer argument is true only when the tag is exactly "LandingFragment"; false
        // as the second marks a removal, where onFragmentAdded passes true.
        this.updateDrawerState("LandingFragment".equals(s), false);
    }

    @Override
    public final void onFragmentAdded(String s) {
        this.updateDrawerState("LandingFragment".equals(s), true);
    }

    @Override
    public final int getThemeResId() {
        return R.style.TypLightTheme;
    }

    @Override
    public final void onDrawerItemSelected(int itemId) {
        // -1 logs out, 3 opens clients, 6 retail subscriptions and 9 invoices, and any other id
        // only shows a coming-soon toast. A screen loads only when the session's permissions exist
        // and their matching flag is true, so null permissions, as after logout, always yield the
        // not-allowed toast.
        if (itemId != -1) {
            if (itemId != 3) {
                if (itemId != 6) {
                    if (itemId != 9) {
                        this.showToast(this.getString(R.string.Coming_soon));
                    } else {
                        UserPermissionsDao.UserPermissionsDaoData permissions = ColorResolver.getSession().permissions;
                        if (permissions != null && permissions.getShowInvoices()) {
                            this.loadFragmentByType(new InvoicesFragment());
                        } else {
                            this.showToast(this.getString(R.string.permission_not_allowed));
                        }
                    }
                } else {
                    UserPermissionsDao.UserPermissionsDaoData permissions = ColorResolver.getSession().permissions;
                    if (permissions != null && permissions.getShowRetail()) {
                        this.loadFragmentByType(new RetailSubscriptionFragment());
                    } else {
                        this.showToast(this.getString(R.string.permission_not_allowed));
                    }
                }
            } else {
                UserPermissionsDao.UserPermissionsDaoData permissions = ColorResolver.getSession().permissions;
                if (permissions != null && permissions.getShowClients()) {
                    this.loadFragmentByType(new ClientsFragment());
                } else {
                    this.showToast(this.getString(R.string.permission_not_allowed));
                }
            }
        } else {
            // Log out: drop all stored session and settings keys
            SharedPreferences.Editor editor = PreferenceUtils.getAppPreferences().edit();
            // Removes 23 fixed keys; LANGUAGE_CODE and COUNTRY_CODE, which LocaleActivity reads,
            // are not among them, so the chosen locale outlives logout.
            for (final String key : new String[]{"firstTime", "AUTH_TOKEN", "REFRESH_TOKEN", "EMAIL", "BASE_URL", "USER_ID", "AVATAR_URL", "BRAINTREE_TOKEN", "USER_NAME", "USER_FIRST_NAME", "DEVICE_ID", "FIREBASE_TOKEN", "AUTO_ADD_CLASSES_TO_CALENDAR", "NOTIFICATIONS_ENABLED", "DARK_THEME_ENABLED", "PROFILE_ID", "ADMIN_ENDPOINT_URL", "SCANNER_AUTO_RETURN", "SCANNER_AUTO_RETURN_SECONDS", "RASPBERRY_ENABLED", "RASPBERRY_URL", "CHECK_MEDICAL_FOR_PRESENCE", "CLASSES_FILTER"}) {
                editor.remove(key);
            }
            // commit writes synchronously, so the removals are stored before the session is reset
            // and login loads.
            editor.commit();
            final UserSession session = ColorResolver.getSession();
            // Removing preferences leaves the in-memory session untouched, so its fields are reset
            // here; nulled permissions make every gated drawer item refuse until a new login fills
            // them.
            session.loggedIn = false;
            session.userData = null;
            session.sessionInfo = null;
            session.permissions = null;
            // The stack is emptied before login is loaded, the same order showLoggedInUser uses
            // for the landing fragment.
            this.popAllFragments();
            this.loadFragmentByType(new LoginFragment());
        }
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    public final void showLoggedInUser() {
        this.popAllFragments();
        this.loadFragmentByType(new LandingFragment());
        // Header fields are filled only when user data exists, and each use re-reads drawerHeader
        // and skips a null one. loadImage is still called, with a null view, when the header is
        // missing. The name shows as first name, a space, then last name.
        final AdminUserDataDao.Data data = ColorResolver.getSession().userData;
        if (data != null) {
            final DrawerHolder header = this.drawerHeader;
            if (header != null) {
                header.nameView.setText(data.getFirstname() + " " + data.getLastname());
            }
            final DrawerHolder avatarHeader = this.drawerHeader;
            DimenUtils.loadImage(avatarHeader != null ? avatarHeader.avatarView : null, data.getProfileImage());
            final DrawerHolder rolesHeader = this.drawerHeader;
            if (rolesHeader != null) {
                rolesHeader.rolesView.setText(ViewFinder.formatRoles(this, data.getRoles()));
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated and its fragments are restored,
        // so login is added only on a fresh start.
        if (bundle == null) {
            this.loadFragmentByType(new LoginFragment());
        }
        // Each stream gets its own MainClickObserver, told apart by index 0 to 6 in the order of
        // the events.
        this.observeCommand(this.getViewModel().loginEvent, new MainClickObserver(this, 0));
        this.observeCommand(this.getViewModel().logoutEvent, new MainClickObserver(this, 1));
        this.observeCommand(this.getViewModel().navigationEvent, new MainClickObserver(this, 2));
        this.observeCommand(this.getViewModel().messageEvent, new MainClickObserver(this, 3));
        this.observeCommand(this.getViewModel().errorEvent, new MainClickObserver(this, 4));
        this.observeCommand(this.getViewModel().loadingEvent, new MainClickObserver(this, 5));
        this.observeCommand(this.getViewModel().refreshEvent, new MainClickObserver(this, 6));
        // A class tapped in the calendar opens its details.
        this.getViewModel().selectedEvent.observe(this, value -> new MainClickObserver(this, 7).onResult(value));
        this.updateDrawerState(false, false);
    }
}
