/*
 * Makes the view model's language code the process default locale. It then writes a copy of the
 * current resources configuration, set to that locale, back into the context's resources.
 */
package app.teamdetail

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocaleUpdateAction(
    private val viewModel: TeamDetailSingleViewModel,
    private val context: Context,
) : Function0<Unit> {

    override fun invoke() {
        val resources = context.resources
        val languageCode = viewModel.language.code
        val locale = Locale(languageCode)
        val configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
