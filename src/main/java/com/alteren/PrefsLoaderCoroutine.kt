/*
 * Stores viewId under PreferenceStore.VIEW_ID in the preference DataStore; an IOException from the
 * edit is caught and not rethrown.
 */
package com.alteren

import androidx.datastore.preferences.core.edit
import java.io.IOException

suspend fun PreferenceStore.loadPrefs(viewId: String) {
    try {
        val dataStore = with(PreferenceStore) { context.dataStore }
        dataStore.edit { preferences ->
            preferences[PreferenceStore.VIEW_ID] = viewId
        }
    } catch (e: IOException) {
        e.toString()
    }
}
