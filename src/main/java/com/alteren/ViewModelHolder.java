package com.alteren;

import androidx.lifecycle.MutableLiveData;

import com.alteren.network.responsedaos.ClientSubscriptionsDao;
import com.alteren.network.responsedaos.ClientsDao;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The subscriptions (memberships) of the client shown in the profile: SubscriptionsLoading while
 * they load, then SubscriptionsLoaded or SubscriptionsError.
 */
public final class ViewModelHolder extends ReactiveViewModel {
    public ClientsDao.Client client;
    public final MutableLiveData<SubscriptionsState> subscriptions = new MutableLiveData<>();

    /** Loads the client's subscriptions (getClientSubscriptions). */
    public final void reload() {
        ClientsDao.Client client = this.client;
        if (client == null) {
            return;
        }
        subscriptions.setValue(SubscriptionsLoading.INSTANCE);
        request(getApi().retrofitBuilder.getApiCalls(ApiEndpoint.defaultBaseUrl).getClientSubscriptions(client.getId()),
                response -> {
                    subscriptions.setValue(new SubscriptionsLoaded(
                            new ArrayList<Object>(((ClientSubscriptionsDao) response).getData())));
                    return Unit.INSTANCE;
                },
                error -> {
                    subscriptions.setValue(SubscriptionsError.INSTANCE);
                    return Unit.INSTANCE;
                });
    }

    /** The service provider of the requests. */
    public final ApiClient getApi() {
        return (ApiClient) getFlavorRepository();
    }

    /** Runs a request; a null onFailure leaves failures to onError. */
    public final void request(io.reactivex.Single single, kotlin.jvm.functions.Function1 onSuccess,
            kotlin.jvm.functions.Function1 onFailure) {
        subscribe(single, onSuccess, onFailure);
    }
}
