/*
 * Applies a language and country chosen in app preferences to every activity that extends this
 * class, by replacing the base context before the activity is attached. When either code is
 * missing, the system context is passed through unchanged.
 */
package com.alteren.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.LocaleContextWrapper;
import com.alteren.PreferenceUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class LocaleActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(final Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        final String languageCode = PreferenceUtils.getAppPreferences().getString("LANGUAGE_CODE", null);
        final String countryCode = PreferenceUtils.getAppPreferences().getString("COUNTRY_CODE", null);
        if (languageCode != null && countryCode != null) {
            // Both codes are required; for example "fr" and "CA" give the locale fr_CA.
            final Locale locale = new Locale(languageCode, countryCode);
            final Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            final Configuration configuration = resources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
            // From API 24 the locale goes in as a one-entry LocaleList, which also becomes the
            // process-wide default; older versions set the single locale field.
            if (Build.VERSION.SDK_INT >= 24) {
                final LocaleList localeList = new LocaleList(new Locale[] { locale });
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            }
            else {
                configuration.locale = locale;
            }
            Context baseContext;
            // Only API 25 and up get a separate configuration context. On lower versions, API 24
            // included, the existing resources are updated in place and the original context is
            // kept.
            if (Build.VERSION.SDK_INT >= 25) {
                baseContext = context.createConfigurationContext(configuration);
            }
            else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                baseContext = context;
            }
            Intrinsics.checkNotNullParameter(baseContext, "base");
            super.attachBaseContext(new LocaleContextWrapper(baseContext));
        }
        else {
            super.attachBaseContext(context);
        }
    }
}
