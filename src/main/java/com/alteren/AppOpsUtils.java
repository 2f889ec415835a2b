/*
 * Static pass-throughs to Context.getSystemService and to AppOpsManager's proxy-op and permission
 * lookups, with no logic of their own.
 */
package com.alteren;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsUtils {

    public static <T> T getSystemService(Context context, Class<T> cls) {
        return context.getSystemService(cls);
    }

    /**
     * The NoThrow variant reports a denied op through its returned mode, while noteProxyOp below
     * throws SecurityException for an op that is not allowed.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOp(op, proxiedPackageName);
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

}
