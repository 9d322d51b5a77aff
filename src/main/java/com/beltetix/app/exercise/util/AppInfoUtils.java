/*
 * Reads the versionCode of the app's own installed package from the PackageManager.
 */
package com.beltetix.app.exercise.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the installed app. */
public final class AppInfoUtils {
    /** The installed versionCode, from the PackageManager. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked with its cause, so callers never
            // get a made-up version number.
            throw new IllegalStateException(e);
        }
    }
}
