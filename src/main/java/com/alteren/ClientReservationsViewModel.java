package com.alteren;

import com.alteren.network.responsedaos.ClientsDao;

public final class ClientReservationsViewModel extends ReactiveViewModel {
    public ClientsDao.Client selectedClient;
    public final LiveDataHolder mutableResult = new LiveDataHolder();
    /**
     * result is the same holder object as mutableResult.
     */
    public final LiveDataHolder result = this.mutableResult;

    /**
     * Does nothing when no client is selected. ServerConfig.baseUrl is read at call time; success
     * goes to CallbackHandler and errors go to onError.
     */
    public final void loadClientReservations() {
        ClientsDao.Client client = this.selectedClient;
        if (client != null) {
            Repository repository = getRepository();
            int id = client.getId();
            RepositoryImpl repositoryImpl = (RepositoryImpl) repository;
            String baseUrl = ServerConfig.baseUrl;
            subscribe(repositoryImpl.apiProvider.getApi(baseUrl).getClientReservations(id), new CallbackHandler(6, this),
                    new FunctionReference(1, this, ClientReservationsViewModel.class, "onError",
                    "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 10));
        }
    }
}
