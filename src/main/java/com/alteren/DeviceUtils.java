/*
 * Static pass-throughs to PowerManager.isPowerSaveMode and Locale.toLanguageTag.
 */
package com.alteren;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceUtils {

    public static boolean isPowerSaveMode(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String toLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
