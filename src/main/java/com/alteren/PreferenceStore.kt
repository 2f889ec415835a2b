package com.alteren

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File

/**
 * The app's DataStore preferences, for [context]; loadPrefs (PrefsLoaderCoroutine.kt) writes
 * VIEW_ID into it.
 */
class PreferenceStore(val context: Context) {
    companion object {
        val VIEW_ID: Preferences.Key<String> = stringPreferencesKey("VIEW_ID")

        @Volatile
        private var store: DataStore<Preferences>? = null

        /** One store per process, kept in the app's files directory. */
        val Context.dataStore: DataStore<Preferences>
            get() = store ?: synchronized(this@Companion) {
                store ?: PreferenceDataStoreFactory.create(produceFile = {
                    File(applicationContext.filesDir, "datastore/settings.preferences_pb")
                }).also { store = it }
            }
    }
}
