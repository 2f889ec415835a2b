package com.alteren

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The parts of Firebase Messaging that its token callbacks use and that the library keeps private:
 * the app, the context, the app version, and the token store with its preferences. Reached by
 * reflection.
 */
object FcmInternals {
    private fun field(owner: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @JvmStatic
    fun app(messaging: FirebaseMessaging): FirebaseApp =
        field(messaging, FirebaseMessaging::class.java, "firebaseApp") as FirebaseApp

    @JvmStatic
    fun context(messaging: FirebaseMessaging): Context =
        field(messaging, FirebaseMessaging::class.java, "context") as Context

    @JvmStatic
    fun appVersion(messaging: FirebaseMessaging): String? {
        val metadata = field(messaging, FirebaseMessaging::class.java, "metadata")!!
        return metadata.javaClass.getDeclaredMethod("getAppVersionCode").apply { isAccessible = true }.invoke(metadata) as String?
    }

    /** The token store (one per process) of the messaging instance's context. */
    @JvmStatic
    fun store(messaging: FirebaseMessaging): Any =
        FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, context(messaging))!!

    @JvmStatic
    fun preferences(store: Any): SharedPreferences = field(store, store.javaClass, "store") as SharedPreferences

    /** Fails when the app was deleted, as the app's own check does. */
    @JvmStatic
    fun checkNotDeleted(app: FirebaseApp) {
        FirebaseApp::class.java.getDeclaredMethod("checkNotDeleted").apply { isAccessible = true }.invoke(app)
    }
}
