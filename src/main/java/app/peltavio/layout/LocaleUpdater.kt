/*
 * Applies the view model's language code as the app locale. It builds a Locale from the code,
 * makes it the JVM default, and writes a copy of the current resource configuration carrying that
 * locale back into the context's resources.
 */
package app.peltavio.layout

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

internal class LocaleUpdater(
    val viewModel: PeltaVioLayoutViewModel,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        val languageCode = viewModel.language.code
        val resources = context.resources
        val locale = Locale(languageCode)
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
