package com.alteren;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

/**
 * Shows the subscriptions of the client passed in fragmentModel, with a retry header above the
 * list.
 */
public final class ClientSubscriptionsFragment extends BaseListFragment<ViewModelHolder, ModelRecyclerAdapter>
        implements SubscriptionCallback {

    public final ViewModelLazy viewModel;

    public ClientSubscriptionsFragment() {
        LazyInitializer ownerProducer = new LazyInitializer(9, this);
        // The lazy owner uses NONE, so it is unsynchronized and must be read from one thread only.
        LazyValue ownerLazy = ColorResolver.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(10, ownerProducer));
        viewModel = DimenUtils.createViewModelLazy(this, ReflectionFactory.a(ViewModelHolder.class), new ViewModelStoreProvider(ownerLazy, 12), new ViewModelStoreProvider(ownerLazy, 13), new ViewModelFactoryProvider(4, this, ownerLazy));
    }

    @Override
    public final BaseViewModel getListViewModel() {
        return (ViewModelHolder)viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ClientsDao.Client client = (ClientsDao.Client)fragmentModel;
        if(client != null) {
            ViewModelHolder viewModel = (ViewModelHolder)this.viewModel.getValue();
            // Reload only when the client differs by equals. On first use the stored client is
            // null, so equals is false and a load runs.
            boolean clientChanged = true ^ client.equals(viewModel.client);
            viewModel.client = client;
            if(clientChanged) {
                viewModel.reload();
            }
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        Intrinsics.p("view", v);
        super.onViewCreated(v, bundle);
        // Pull-to-refresh is turned off; the header's retry button serves instead.
        this.refreshAllowed = false;
        this.refreshLayout.setEnabled(false);
        View headerInflate = getLayoutInflater().inflate(R.layout.header_client_subscriptions_fragment, null, false);
        TextView retryButton = (TextView) ViewFinder.findChildViewById(R.id.subscriptionsHeaderRetryBtn, headerInflate);
        if (retryButton != null) {
            SimpleHeaderBinding headerBinding = new SimpleHeaderBinding(((ConstraintLayout)headerInflate), retryButton, 1);
            setHeaderBinding(headerBinding);
            ModelRecyclerAdapter subscriptionsAdapter = new ModelRecyclerAdapter(new ArrayList(), null);
            subscriptionsAdapter.viewFactory = new SubscriptionDialogHandler(this);
            setRecyclerAdapter(subscriptionsAdapter);
            retryButton.setOnClickListener(new ViewActionListener(7, this));
            LiveDataHolder subscriptionsToPaidLD = ((ViewModelHolder)viewModel.getValue()).subscriptions;
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            CaseDispatcher subscriptionsObserver = new CaseDispatcher(10, this, headerBinding);
            // Observed with the view's lifecycle owner, tying the observer to the view rather than
            // to the fragment.
            subscriptionsToPaidLD.observe(lifecycleOwner, new ObserverAdapter(10, subscriptionsObserver));
            return;
        }
        // Reached only when the header layout lacks the retry button.
        String missingId = headerInflate.getResources().getResourceName(R.id.subscriptionsHeaderRetryBtn);
        throw new NullPointerException(
                "Missing required view with ID: " + missingId);
    }
}
