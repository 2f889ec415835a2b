/*
 * Shows a client's subscriptions in a list that cannot be pulled to refresh, with a header holding
 * a retry button, backed by a lazily created ViewModelHolder. onCreate hands the fragment's client
 * to the view model and reloads only when the client differs from the one already held.
 * onViewCreated adds the header, installs a ModelRecyclerAdapter whose rows come from
 * SubscriptionDialogHandler, and observes the view model's subscriptions LiveData. The fragment
 * itself is the SubscriptionCallback given to every SubscriptionDialogHandler it creates.
 */
package com.alteren;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClientSubscriptionsFragment extends BaseListFragment<ViewModelHolder, Object, Parcelable>
        implements SubscriptionCallback {

    public final Lazy viewModel;

    public ClientSubscriptionsFragment() {
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it has no synchronization and must
        // first be read from a single thread. It feeds both store providers, and the factory
        // provider also receives this fragment.
        LazyInitializer ownerProducer = new LazyInitializer(9, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(10, ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ViewModelHolder.class), new ViewModelStoreProvider(ownerLazy, 12), new ViewModelStoreProvider(ownerLazy, 13), new ViewModelFactoryProvider(4, this, ownerLazy));
    }

    @Override
    public final ViewModelHolder getViewModel() {
        return (ViewModelHolder)viewModel.getValue();
    }

    @Override
    public final ModelView createItemView(int viewType) {
        // A new SubscriptionDialogHandler is built on each call and creates the row view for the
        // given viewType.
        return new SubscriptionDialogHandler(this).createView(viewType);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ClientsDao.Client client = (ClientsDao.Client)fragmentModel;
        // With no client model nothing is assigned and no reload happens.
        if(client != null) {
            ViewModelHolder viewModel = (ViewModelHolder)this.viewModel.getValue();
            // equals decides, so an equal client, even as a new instance, does not reload. A view
            // model holding null counts as changed, because equals(null) is false.
            boolean clientChanged = true ^ client.equals(viewModel.client);
            // The new instance replaces the held one even when equal, so the view model always
            // keeps the latest object.
            viewModel.client = client;
            if(clientChanged) {
                viewModel.reload();
            }
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        Intrinsics.checkNotNullParameter(v, "view");
        super.onViewCreated(v, bundle);
        // Refresh is turned off both in the flag and on the layout itself.
        this.refreshEnabled = false;
        this.refreshLayout.setEnabled(false);
        View headerInflate = getLayoutInflater().inflate(R.layout.header_client_subscriptions_fragment, null, false);
        TextView retryButton = (TextView) ViewBindings.findChildViewById(headerInflate, R.id.subscriptionsHeaderRetryBtn);
        // The retry button is the header's only required view. If it is missing, the code below
        // throws with its resource name.
        if (retryButton != null) {
            SimpleHeaderBinding headerBinding = new SimpleHeaderBinding(((ConstraintLayout)headerInflate), retryButton, 1);
            this.headerContainer.addView(headerBinding.getRoot());
            ModelRecyclerAdapter subscriptionsAdapter = new ModelRecyclerAdapter(new ArrayList(), null);
            subscriptionsAdapter.viewFactory = new SubscriptionDialogHandler(this);
            // The same adapter is stored in listAdapter and set on the RecyclerView, so both refer
            // to one instance.
            this.listAdapter = subscriptionsAdapter;
            this.recyclerView.setAdapter(subscriptionsAdapter);
            retryButton.setOnClickListener(new ViewActionListener(7, this));
            MutableLiveData subscriptionsToPaidLD = ((ViewModelHolder)viewModel.getValue()).subscriptions;
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            // The observer receives the header binding along with the fragment. It is tied to the
            // view's lifecycle owner, so LiveData drops it when the view, not the fragment, is
            // destroyed.
            CaseDispatcher subscriptionsObserver = new CaseDispatcher(10, this, headerBinding);
            subscriptionsToPaidLD.observe(lifecycleOwner, new ObserverAdapter(10, subscriptionsObserver));
            return;
        }
        String missingId = headerInflate.getResources().getResourceName(R.id.subscriptionsHeaderRetryBtn);
        throw new NullPointerException(
                "Missing required view with ID: " + missingId);
    }
}
