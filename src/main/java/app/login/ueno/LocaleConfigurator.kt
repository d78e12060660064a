/*
 * Applies the view model's language code as the process default locale and as the locale of the
 * context's resources, then runs onDone, so the screen closes only after the language is applied.
 */
package app.login.ueno

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the view model's language to the app resources, then calls [onDone].
 */
internal class LocaleConfigurator(
    private val viewModel: WebViewUenoViewModel,
    private val context: Context,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.language.let { lang ->
            val res = context.resources
            val locale = Locale(lang.code)
            val config = Configuration(res.configuration)
            context.createConfigurationContext(res.configuration)
            // Changes the default locale for the whole process, not only this context's resources.
            Locale.setDefault(locale)
            config.setLocale(locale)
            context.resources.updateConfiguration(config, res.displayMetrics)
        }
        onDone()
    }
}
