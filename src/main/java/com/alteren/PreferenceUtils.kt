@file:JvmName("PreferenceUtils")

package com.alteren

import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The app's stored settings and sign-in state (keys such as AUTH_TOKEN, EMAIL, LANGUAGE_CODE). */
fun getAppPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(TypApp.instance!!)
