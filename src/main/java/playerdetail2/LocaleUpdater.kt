/*
 * Applies the view model's language as the app locale. It sets the JVM default locale and pushes
 * an updated copy of the resources configuration back into the context's resources.
 */
package playerdetail2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Wrapper that keeps the application locale in sync with the ViewModel language.
 */
class LocaleUpdater(
    private val viewModel: PlayerDetailLayoutViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val language = viewModel.language.code
        val resources: Resources = context.resources
        val locale = Locale(language)
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        // The locale is built from the language code alone, so the resulting configuration carries
        // a language and no country.
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
