/*
 * Sets up process-wide services when the application starts. First it publishes itself and its
 * dependency component through static fields. It then plants a debug log tree and tags every
 * planted tree. On Android O and later it creates a high-importance notification channel with the
 * default notification sound. Finally it starts Firebase, then the crash logger, and installs a
 * global RxJava error handler.
 */
package com.alteren

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.alteren.admin.R
import com.google.firebase.FirebaseApp
import dagger.internal.DoubleCheck
import io.reactivex.plugins.RxJavaPlugins

class TypApp : Hilt_TypApp() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code run later in onCreate can already reach the application through
        // instance.
        instance = this

        // Dependency graph
        dependencies =
        AppComponent().apply {
            // Each provider is wrapped in DoubleCheck, so its value is created on first use and
            // then reused; the second argument selects which binding the provider serves.
            providerForId0 = DoubleCheck.provider(SwitchingProvider(this, 0, 0))
            providerForId1 = DoubleCheck.provider(SwitchingProvider(this, 1, 0))
            providerForId3 = DoubleCheck.provider(SwitchingProvider(this, 3, 0))
            providerForId2 = DoubleCheck.provider(SwitchingProvider(this, 2, 0))
            providerForId4 = DoubleCheck.provider(SwitchingProvider(this, 4, 0))
            providerForId5 = DoubleCheck.provider(SwitchingProvider(this, 5, 0))
        }

        // Logging
        val forest = AppLog.forest
        val tree: LogTree = DebugLogTree()
        // Planting the forest into itself is refused, because it would dispatch log calls back to
        // itself.
        if (tree === forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        // The tree list and its array copy are updated under one lock, so readers of treeArray
        // always see a complete snapshot.
        synchronized(AppLog.trees) {
            AppLog.trees.add(tree)
            AppLog.treeArray = AppLog.trees.toTypedArray()
        }
        for (planted in AppLog.treeArray) {
            // The tag is applied to every tree planted so far, not only to the new one.
            planted.explicitTag.set("AlteRen")
        }

        // Notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = getString(R.string.Notifications_Channel)
            val id = getString(R.string.Notifications_Channel_Id)
            val channelDescription = getString(R.string.Notifications_Channel_Description)
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            channel.description = channelDescription
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            manager.createNotificationChannel(channel)
        }

        // Firebase is initialised before the crash logger, which is started and used right after.
        FirebaseApp.initializeApp(this)

        CrashLogger.getInstance().initialize()

        AppLog.forest.debug("App start")
        CrashLogger.getInstance().log("App start")

        val dispatcher = Dispatcher(4)
        // Installed last, so RxJava errors raised during the earlier setup do not reach this
        // handler.
        RxJavaPlugins.setErrorHandler(ItemClickListener(3, dispatcher))
    }

    /**
     * Both fields stay null until onCreate runs.
     */
    companion object {
        @JvmField
        var dependencies: AppComponent? = null
        @JvmField
        var instance: TypApp? = null
    }

}
