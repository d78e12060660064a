package rugby.peltavio.ui

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

// Applies the view model's language to the context's resources and the default locale
private fun localeConfigUpdater(
  viewModel: RugbyPeltaVioLayoutViewModel,
  context: Context,
): () -> Unit = {
  val lang = viewModel.language.code
  val res = context.resources
  val locale = Locale(lang)
  val configuration = Configuration(res.configuration)
  context.createConfigurationContext(res.configuration)
  Locale.setDefault(locale)
  configuration.setLocale(locale)

  context.resources.updateConfiguration(configuration, res.displayMetrics)
}

/** The action that applies the page's language to [context]. */
fun LocaleConfigUpdater(viewModel: RugbyPeltaVioLayoutViewModel, context: Context): () -> Unit =
  localeConfigUpdater(viewModel, context)
