/*
 * Reads and writes a Configuration's locale list; when writing, the compat wrapper is unwrapped
 * into the platform LocaleList.
 */
package com.alteren;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleListHelper {
	public static LocaleList getLocaleList(Configuration config) {
		return config.getLocales();
	}

	public static void setLocaleList(Configuration config, LocaleListCompat localeListCompat) {
		config.setLocales((LocaleList) localeListCompat.unwrap());
	}
}
