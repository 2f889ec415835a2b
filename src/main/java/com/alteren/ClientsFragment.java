/*
 * Shows a searchable, scrollable list of clients and sends a tapped row either back to a screen
 * that is picking a client or on to that client's profile. The optional ClientsFilter model drives
 * the mode. In select mode a tap stores the client in a shared ClientSelectionViewModel and goes
 * back. Otherwise the profile opens only if the user's permissions allow customer details. On view
 * creation it reloads or shows cached items, builds a header with back, add and search controls,
 * and observes the view model's client data so results reach the list.
 */
package com.alteren;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.alteren.network.responsedaos.ClientsDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.ui.base.BaseActivity;
import com.alteren.ui.clients.ClientRowView;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClientsFragment extends BaseListFragment<AddClientViewModel, ClientsDao.Client, Void> implements ClientCallback {

    /**
     * Lazily gets the AddClientViewModel; the three producers fill the store, creation-extras and
     * factory slots of createViewModelLazy.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddClientViewModel.class), new ViewModelStoreProducer(this, 0), new ViewModelStoreProducer(this, 1), new ViewModelStoreProducer(this, 2));

    /**
     * openClient writes the chosen client into this model's selectedClient before going back, and
     * onDestroyView resets it to null.
     */
    public final Lazy selectionModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClientSelectionViewModel.class), new ViewModelStoreProducer(this, 3), new ViewModelStoreProducer(this, 4), new ViewModelStoreProducer(this, 5));

    @Override
    public final ModelView createItemView(int i) {
        // A new row is built on each call; it gets this fragment as its callback and reads the
        // filter at that moment.
        ClientRowView clientRowView = new ClientRowView(requireContext(), null, 6, 0);
        clientRowView.setClientRowViewInterface(this);
        ClientsFilter clientsFilter = (ClientsFilter) fragmentModel;
        // The remove icon is hidden only in select mode; with no filter model at all it stays
        // visible.
        clientRowView.setShowRemoveIcon(!(clientsFilter != null && clientsFilter.selectMode));
        ClientsFilter clientsFilter2 = (ClientsFilter) fragmentModel;
        // With no filter model the subtitle type falls back to 1.
        clientRowView.setSubtitleType(clientsFilter2 != null ? clientsFilter2.subtitleType : 1);
        return clientRowView;
    }

    public final void openClient(ClientsDao.Client client, ListItemHolder listItemHolder) {
        Intrinsics.checkNotNullParameter(client, "data");
        Intrinsics.checkNotNullParameter(listItemHolder, "holder");
        ClientsFilter clientsFilter = (ClientsFilter) fragmentModel;
        // In select mode the pick is handed back at once, and no permission check applies.
        if (clientsFilter != null && clientsFilter.selectMode) {
            ((ClientSelectionViewModel) selectionModel.getValue()).selectedClient.setValue(client);
            FragmentNavigator.goBack(this);
            return;
        }
        UserPermissionsDao.UserPermissionsDaoData userPermissionsDaoData = settings.permissions;
        boolean z = false;
        // A missing permissions object counts as no permission, so the user gets the not-allowed
        // toast instead of the profile.
        if (userPermissionsDaoData != null && userPermissionsDaoData.getShowCustomerDetails()) {
            z = true;
        }
        if (z) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            // Without an activity the tap is dropped and no toast is shown.
            if (baseActivity != null) {
                ModelFragment<ClientsDao.Client> clientProfileFragment = new ClientProfileFragment();
                clientProfileFragment.setFragmentModel(client);
                baseActivity.loadFragmentByType(clientProfileFragment);
                return;
            }
            return;
        }
        BaseActivity baseActivity2 = (BaseActivity) getActivity();
        if (baseActivity2 != null) {
            baseActivity2.showToast(baseActivity2.getString(com.alteren.admin.R.string.permission_not_allowed));
        }
    }

    @Override
    public final void onItemClick(Object listItem, ListItemHolder listItemHolder, int i) {
        // Item clicks and row clicks both go through openClient, so the two paths behave the same.
        openClient((ClientsDao.Client) listItem, listItemHolder);
    }

    @Override
    public final void onRowClick(Object obj, ListItemHolder listItemHolder, int i) {
        openClient((ClientsDao.Client) obj, listItemHolder);
    }

    @Override
    public final AddClientViewModel getViewModel() {
        return (AddClientViewModel) this.viewModel.getValue();
    }

    /** Shows the loaded clients (CallbackHandler kind 7). */
    public final void showClients(ArrayList clients) {
        showItems(clients);
    }

    /** Ends the loading indicator (CallbackHandler kind 7). */
    public final void hideProgress() {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    /** Deletes a client once the user confirmed it (ViewActionListener kind 6). */
    public final void deleteClient(ClientsDao.Client client) {
        getViewModel().deleteClient(client);
    }

    @Override
    public final void refreshList() {
        // Passes true to reload, as onViewCreated also does when a refresh is pending.
        getViewModel().reload(true);
    }

    @Override
    public final void onDestroyView() {
        // The selection is reset after the base teardown, so the next time this list is opened no
        // client is shown as already chosen.
        super.onDestroyView();
        ((ClientSelectionViewModel) this.selectionModel.getValue()).selectedClient.setValue(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A pending refresh wins: it is set to null first so that it runs only once, then a reload
        // starts. Otherwise, any items already held by the view model are resubmitted to the
        // adapter, so a recreated view shows them at once.
        Object pending = getViewModel().pendingRefresh.getValue();
        if (pending != null) {
            getViewModel().pendingRefresh.setValue(null);
            getViewModel().reload(true);
        } else if (getViewModel().items != null) {
            ListItemListener listItemListener = (ModelRecyclerAdapter) getListAdapter();
            if (listItemListener != null) {
                listItemListener.submitItems(getViewModel().items);
            }
        }
        // The header is inflated without a parent and bound by hand. Each required child is looked
        // up in turn, and i tracks the ID being checked so that the exception at the end can name
        // the missing one.
        View inflate = getLayoutInflater().inflate(com.alteren.admin.R.layout.header_clients_fragment, null, false);
        int i = com.alteren.admin.R.id.clientsBackImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.alteren.admin.R.id.clientsBackImg);
        if (imageView != null) {
            i = com.alteren.admin.R.id.clientsFragmentHeaderAddImg;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, com.alteren.admin.R.id.clientsFragmentHeaderAddImg);
            if (imageView2 != null) {
                i = com.alteren.admin.R.id.clientsFragmentHeaderBarrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflate, com.alteren.admin.R.id.clientsFragmentHeaderBarrier);
                if (barrier != null) {
                    i = com.alteren.admin.R.id.clientsFragmentHeaderTitleTv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.alteren.admin.R.id.clientsFragmentHeaderTitleTv);
                    if (textView != null) {
                        i = com.alteren.admin.R.id.clientsSearchView;
                        SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate, com.alteren.admin.R.id.clientsSearchView);
                        if (searchView != null) {
                            // The header's previous content is removed before the new root is
                            // added, so creating the view again does not stack two headers.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            ViewGroup constraintLayout2 = this.headerContainer;
                            constraintLayout2.removeAllViews();
                            constraintLayout2.addView(constraintLayout);
                            imageView.setOnClickListener(new ClickHandler(this, 0));
                            ClientsFilter clientsFilter = (ClientsFilter) fragmentModel;
                            // The add button shows only outside select mode and only when
                            // permissions exist and allow creating clients. For example, select
                            // mode hides it even for a user who has that right.
                            boolean z = true;
                            if (clientsFilter != null && clientsFilter.selectMode) {
                                z = false;
                            } else {
                                UserPermissionsDao.UserPermissionsDaoData userPermissionsDaoData = settings.permissions;
                                if (userPermissionsDaoData == null || !userPermissionsDaoData.getCreateClient()) {
                                    z = false;
                                }
                            }
                            ViewExtensionsKt.setVisible(imageView2, z);
                            imageView2.setOnClickListener(new ClickHandler(this, 1));
                            searchView.setOnQueryTextListener(new QueryListener(14, this));
                            RecyclerView recyclerView = this.recyclerView;
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // The scroll listener is given the recycler view's layout manager as
                            // it is at this point.
                            recyclerView.addOnScrollListener(new ScrollListener(this, layoutManager));
                            MutableLiveData liveDataHolder = getViewModel().clientsData;
                            LifecycleOwner owner = getViewLifecycleOwner();
                            // Observing with the view's lifecycle owner ties delivery to this view
                            // and removes the observer when the view is destroyed.
                            CallbackHandler callbackHandler = new CallbackHandler(7, this);
                            liveDataHolder.observe(owner, new ObserverAdapter(11, callbackHandler));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup failed, and i still holds that child's ID; for example,
        // if the search view is absent, the message names clientsSearchView.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
