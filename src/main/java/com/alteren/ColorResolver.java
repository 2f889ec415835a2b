package com.alteren;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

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

    /** Same as currentCurrency(). */
    public static Currency getCurrencyFormatter() {
        return currentCurrency();
    }

    /** ContextCompat.getColor under the names the views call it by. */
    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** ContextCompat.getColorStateList. */
    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
