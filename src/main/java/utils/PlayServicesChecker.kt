/*
 * Looks for Play services through the package manager alone, so no Play services client library is
 * needed.
 */
package utils

import android.content.Context
import android.content.pm.PackageManager

object PlayServicesChecker {
    /** Whether Google Play services is installed and enabled on the device. */
    fun isAvailable(context: Context): Boolean = try {
        // getApplicationInfo throws NameNotFoundException when the package is absent; an installed
        // but disabled package gives false through enabled.
        context.packageManager.getApplicationInfo("com.google.android.gms", 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
