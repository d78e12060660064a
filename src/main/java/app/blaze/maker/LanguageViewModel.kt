/*
 * Applies a fixed Language to an Android Context. Its code becomes a Locale, which is set as the
 * JVM default and written into a copy of the context's configuration; that copy then replaces the
 * resources configuration through updateConfiguration.
 */
package app.blaze.maker

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.lifecycle.ViewModel
import app.content.model.Language
import java.util.Locale

class LanguageViewModel(language: Language) : ViewModel() {
    val language = language;
    fun applyLanguage(context: Context) {
        val languageCode = language.code
        val config: Configuration = context.resources.configuration
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val newLocale = Locale(languageCode)
        val newConfig = Configuration(config)
        context.createConfigurationContext(config)
        Locale.setDefault(newLocale)
        newConfig.setLocale(newLocale)
        context.resources.updateConfiguration(newConfig, displayMetrics)
    }
}
