package com.alteren;

import com.alteren.network.responsedaos.GymSettingsDao;

import java.util.Currency;
import java.util.Locale;

/** Reaches the app-wide state: the session and the currency that prices are shown in. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static UserSession getSession() {
        return UserSession.INSTANCE;
    }

    /** The studio's default currency once its settings are loaded, else the device's. */
    public static Currency currentCurrency() {
        GymSettingsDao.GymSettings settings = UserSession.gymSettings;
        return settings != null ? Currency.getInstance(settings.getDefaultCurrencyCode()) : Currency.getInstance(Locale.getDefault());
    }
}
