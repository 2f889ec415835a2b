package com.alteren;

import com.alteren.network.responsedaos.EndpointsForEmailDao;

import java.util.List;

/** The studios (back-end endpoints) that serve the typed e-mail; the user picks one. */
public final class GymsFound implements LoginEvent {
    public final List<EndpointsForEmailDao.EndPoint> gyms;

    public GymsFound(List<EndpointsForEmailDao.EndPoint> gyms) {
        this.gyms = gyms;
    }
}
