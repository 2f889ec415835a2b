package com.alteren

import com.alteren.network.responsedaos.AdminUserDataDao
import com.alteren.network.responsedaos.GymSettingsDao
import com.alteren.network.responsedaos.LoginDao
import com.alteren.network.responsedaos.UserPermissionsDao

/** What the app knows of the signed-in staff member while it runs. Logging out clears it. */
object UserSession {
    @JvmField
    var loggedIn = false

    @JvmField
    var userData: AdminUserDataDao.Data? = null

    /** The account signed in to: its access token goes with every request (HeaderInterceptor). */
    @JvmField
    var sessionInfo: LoginDao.AccountLoginData? = null

    @JvmField
    var permissions: UserPermissionsDao.UserPermissionsDaoData? = null

    @JvmField
    var gymSettings: GymSettingsDao.GymSettings? = null

    /** Whether the push token stored under FIREBASE_TOKEN has reached the back end. */
    @JvmField
    var tokenUploaded = false
}
