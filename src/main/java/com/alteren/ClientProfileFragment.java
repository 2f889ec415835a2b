/*
 * Shows one client's profile: name, id, roles, photo and a tabbed pager of profile pages, backed
 * by a ClientEditViewModel kept in the host activity's scope. onCreate hands the client argument
 * to the view model and reloads only when it differs from the client already held. createBinding
 * inflates the layout and looks up each required view in turn, failing with the name of the first
 * view not found. onViewCreated fills the header, builds the tab titles and pager, drops the
 * invoices tab without permission, and observes the view model's statistics and profile state to
 * update the binding.
 */
package com.alteren;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.view.TitleValueView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class ClientProfileFragment extends BaseFragment<ClientEditViewModel, Void, ClientsDao.Client> {
    /**
     * Resolved on first getValue; the three producers supply, in the order createViewModelLazy
     * takes them, the store, the creation extras and the factory.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ClientEditViewModel.class), new ActivityScopeProducer(this, 0),
            new ActivityScopeProducer(this, 1), new ActivityScopeProducer(this, 2));

    /**
     * The client picked for this profile (CallbackHandler kind 8), kept in the host activity's
     * store like the profile's own view model.
     */
    public final Lazy<SelectionViewModel> selectionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SelectionViewModel.class), new ActivityScopeProducer(this, 0),
            new ActivityScopeProducer(this, 1), new ActivityScopeProducer(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClientEditViewModel viewModel = (ClientEditViewModel) this.viewModel.getValue();
        ClientsDao.Client client = (ClientsDao.Client) getArgument();
        // The comparison runs before the stored client is overwritten, and Objects.equals treats
        // two nulls as equal, so a null argument seen again never triggers a load.
        boolean unchanged = Objects.equals(client, viewModel.client);
        viewModel.client = client;
        // Reload only when a different client is shown
        if (!unchanged) {
            viewModel.loadClient();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClientProfileBinding binding = (ClientProfileBinding) this.binding;
        // With no binding there is nothing to fill, and no observers are registered.
        if (binding == null) {
            return;
        }
        ClientsDao.Client client = (ClientsDao.Client) getArgument();
        Lazy viewModel = this.viewModel;
        if (client != null) {
            binding.clientProfileNameTv.setText(client.getFullname());
            StringBuilder builder = new StringBuilder("#");
            Integer userId = client.getUserId();
            // A null user id gives "#null", because StringBuilder appends the text "null" for a
            // null String.
            String idText = builder.append(userId != null ? userId.toString() : null).toString();
            binding.clientProfileIdTv.setText(idText);
            String roles = ViewUtils.formatRoles(requireContext(), client.getRoles());
            binding.clientProfileRoleTv.setText(roles);
            DimenUtils.loadImage(binding.clientProfileImg, client.getProfileImage());
            // INVOICES is kept in a local so that the same instance can be taken out of the tab
            // list below.
            ProfileTab invoices = ClientProfilePage.INVOICES;
            ArrayList pages = CollectionsKt.arrayListOf(new ProfileTab[]{ClientProfilePage.DETAILS,
                    ClientProfilePage.MEMBERSHIPS, invoices, ClientProfilePage.ACTIVITY});
            UserPermissionsDao.UserPermissionsDaoData permissions = UserSession.permissions;
            // The invoices tab stays only when session permissions are present and allow client
            // invoices; before permissions are loaded it is dropped.
            if (permissions == null || !permissions.getShowClientsInvoices()) {
                pages.remove(invoices);
            }
            ViewPager pager = binding.clientProfileViewPager;
            MagicIndicator indicator = binding.clientProfileViewPagerTitleIndicator;
            // The page count, 3 or 4 here, becomes the initial capacity of the title list.
            int capacity = CollectionsKt.collectionSizeOrDefault(pages, 10);
            ArrayList titles = new ArrayList<>(capacity);
            Iterator iterator = pages.iterator();
            while (iterator.hasNext()) {
                // Titles are built in page order, so each title and its page share an index in the
                // navigator and the pager.
                String title = getString(((ProfileTab) iterator.next()).titleRes);
                titles.add(title);
            }
            ArrayList titleList = CollectionsKt.toCollection(titles, new ArrayList());
            Context context = pager.getContext();
            CommonNavigator navigator = new CommonNavigator(context);
            navigator.setAdapter(new TitleNavigatorAdapter(titleList, pager));
            indicator.setNavigator(navigator);
            // The listener gets the indicator, so pager page changes reach it.
            pager.addOnPageChangeListener(new IndicatorPageListener(0, indicator));
            FragmentManager fragmentManager = getChildFragmentManager();
            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            pager.setAdapter(new ClientProfilePagerAdapter(client, pages, fragmentManager));
            LiveData statistics = ((ClientEditViewModel) viewModel.getValue()).statistics;
            LifecycleOwner owner = getViewLifecycleOwner();
            BindingUpdater updater = new BindingUpdater(binding, 0);
            // Observing with the view lifecycle owner stops updates once the view is destroyed, so
            // the binding is not touched afterwards.
            statistics.observe(owner, new ObserverAdapter(8, updater));
        }
        ((ClientEditViewModel) viewModel.getValue()).profileState.observe(getViewLifecycleOwner(),
                new ObserverAdapter(8, new BindingUpdater(binding, 1)));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.fragment_client_profile, null, false);
        // missingId always names the view about to be looked up, so when a lookup fails the
        // exception below names exactly that view.
        int missingId = R.id.clientProfileAttendedTv;
        TitleValueView attendedTv = (TitleValueView) ViewUtils.findChildViewById(R.id.clientProfileAttendedTv, view);
        if (attendedTv != null) {
            missingId = R.id.clientProfileClassesTv;
            TitleValueView classesTv = (TitleValueView) ViewUtils.findChildViewById(R.id.clientProfileClassesTv, view);
            if (classesTv != null) {
                missingId = R.id.clientProfileEnrolledTv;
                TitleValueView enrolledTv = (TitleValueView) ViewUtils.findChildViewById(R.id.clientProfileEnrolledTv,
                        view);
                if (enrolledTv != null) {
                    missingId = R.id.clientProfileIdTv;
                    TextView idTv = (TextView) ViewUtils.findChildViewById(R.id.clientProfileIdTv, view);
                    if (idTv != null) {
                        missingId = R.id.clientProfileImg;
                        ImageView profileImg = (ImageView) ViewUtils.findChildViewById(R.id.clientProfileImg, view);
                        if (profileImg != null) {
                            missingId = R.id.clientProfileNameTv;
                            TextView nameTv = (TextView) ViewUtils.findChildViewById(R.id.clientProfileNameTv, view);
                            if (nameTv != null) {
                                missingId = R.id.clientProfileRoleLabelTv;
                                // The role label, and further down the verification link and the
                                // unverified container, are only checked for presence and are not
                                // kept in the binding.
                                if ((TextView) ViewUtils.findChildViewById(R.id.clientProfileRoleLabelTv, view)
                                        != null) {
                                    missingId = R.id.clientProfileRoleTv;
                                    TextView roleTv = (TextView) ViewUtils.findChildViewById(R.id.clientProfileRoleTv,
                                            view);
                                    if (roleTv != null) {
                                        missingId = R.id.clientProfileViewPager;
                                        ViewPager pager = (ViewPager) ViewUtils.findChildViewById(
                                                R.id.clientProfileViewPager, view);
                                        if (pager != null) {
                                            missingId = R.id.clientProfileViewPagerTitleIndicator;
                                            MagicIndicator indicator = (MagicIndicator) ViewUtils.findChildViewById(
                                                    R.id.clientProfileViewPagerTitleIndicator, view);
                                            if (indicator != null) {
                                                missingId = R.id.sendVerificationLinkTv;
                                                if ((TextView) ViewUtils.findChildViewById(R.id.sendVerificationLinkTv,
                                                        view) != null) {
                                                    missingId = R.id.unverifiedContainer;
                                                    if ((ConstraintLayout) ViewUtils.findChildViewById(
                                                            R.id.unverifiedContainer, view) != null) {
                                                        return new ClientProfileBinding((ConstraintLayout) view,
                                                                attendedTv, classesTv, enrolledTv, idTv, profileImg,
                                                                nameTv, roleTv, pager, indicator);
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
        // The name has the form "package:id/entry", for example
        // "com.alteren.admin:id/clientProfileImg".
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown when any required view is absent, naming the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ClientEditViewModel getViewModel() {
        // Casts the value of the lazy, creating the view model on its first call.
        return (ClientEditViewModel) viewModel.getValue();
    }
}
