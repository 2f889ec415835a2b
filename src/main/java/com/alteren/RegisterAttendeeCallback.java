package com.alteren;

import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.ClientsDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success of registering a client or a group to the class: reports RegisteredSuccess (which says
 * whether to look for the class's future events next) and reloads the attendees.
 */
public final class RegisterAttendeeCallback implements Function1<Object, Unit> {
    public final ClassDetailsViewModel viewModel;
    public final boolean checkForFutureEvents;
    public final ClientsDao.Client client;
    public final ClassEventDetailsDao.Group group;

    public RegisterAttendeeCallback(ClassDetailsViewModel viewModel, boolean checkForFutureEvents, ClientsDao.Client client,
                                    ClassEventDetailsDao.Group group) {
        this.viewModel = viewModel;
        this.checkForFutureEvents = checkForFutureEvents;
        this.client = client;
        this.group = group;
    }

    @Override
    public Unit invoke(Object response) {
        viewModel.emitResult(new RegisteredSuccess(checkForFutureEvents, client, group));
        viewModel.loadClassDetails(false);
        return Unit.INSTANCE;
    }
}
