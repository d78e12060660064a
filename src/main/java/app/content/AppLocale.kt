/*
 * Reads the device's default locale for country and language codes, and resolves the app's package
 * name through the package manager, returning fallbacks instead of throwing.
 */
package app.content

import android.content.Context
import android.content.pm.PackageManager

object AppLocale {
    /**
     * Upper-cases the default locale's country; an empty country, as in a language-only locale,
     * yields "ES".
     */
    fun countryCode(): String {
        return java.util.Locale.getDefault()
            .country.uppercase()
            .ifEmpty { "ES" }
    }

    fun languageCode(): String {
        return java.util.Locale.getDefault()
            .language.lowercase()
    }

    fun appPackageName(context: Context): String {
        val packageManager = context.packageManager
        var packageName = ""
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageName = packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Stays empty when the lookup threw, after its stack trace is printed.
        return packageName
    }
}

/** [AppLocale.appPackageName] of this context. */
fun Context.appPackageName(): String = AppLocale.appPackageName(this)
