/*
 * Reports whether this app, under its own uid and package name, is allowed a given app-op, reading
 * the mode without throwing.
 */
package com.privatra.app

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

fun Context.isOpPermissionGranted(permission: String): Boolean {
    val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val mode = appOpsManager.checkOpNoThrow(permission, Process.myUid(), packageName)
    // When the mode is MODE_DEFAULT on M or later, the usage-stats permission grant decides;
    // otherwise only MODE_ALLOWED counts, so ignored or errored modes yield false.
    return if (mode == AppOpsManager.MODE_DEFAULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
    } else {
        mode == AppOpsManager.MODE_ALLOWED
    }
}
