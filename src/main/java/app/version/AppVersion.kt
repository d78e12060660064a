/*
 * Reads the app's version name from the package manager for its own package, returning an empty
 * string when that name is null or the lookup fails.
 */
package app.version

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppVersion {
    fun getVersionName(application: Application): String {
        var versionName = String()
        try {
            val pInfo: PackageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            versionName = pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }
}
