package com.alteren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callbacks of AddClientViewModel requests. Kind 2: a client was added; the add-client
 * screen shows "Client added" (StateConstant.START) and the clients list loads again when it
 * shows next.
 */
public final class ViewModelRef implements Function1<Object, Unit> {
    public final AddClientViewModel viewModel;
    public final int kind;

    public ViewModelRef(AddClientViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object response) {
        viewModel.pendingRefresh.setValue(Boolean.TRUE);
        viewModel.clientsData.setValue(StateConstant.START);
        return Unit.INSTANCE;
    }
}
