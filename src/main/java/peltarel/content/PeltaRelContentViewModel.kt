/*
 * Holds the content screen's loading flag and tab state as Compose state, and can switch a
 * context's resources to the given language.
 */
package peltarel.content

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.async.Async
import app.content.model.CategoryModel
import app.content.model.Language
import app.content.model.UserSession
import app.repository.AppError
import java.util.Locale

class PeltaRelContentViewModel(
    val session: UserSession,
    val language: Language
) : ViewModel()  {

    val loading  = mutableStateOf(false)
    val categoriesState = mutableStateOf(UiCategoriesState())

    /**
     * Defaults to a success carrying null, so no tab list exists until loadTabsCategories replaces
     * the state.
     */
    data class UiCategoriesState(
        val categories: Async<AppError, List<CategoryModel>> = Async.Success(null)
    )

    fun applyLanguage(context: Context) {
        val locale = Locale(language.code)
        val config: Configuration = Configuration(context.resources.configuration)
        context.createConfigurationContext(context.resources.configuration)
        // Changes the process-wide default locale as well as the resources' locale.
        Locale.setDefault(locale)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
