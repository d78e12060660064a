package ea

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import usecase.GetCountriesUseCase

/**
 * The countries view model, as ViewModelFactoryModule builds it (key "ea.c"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class c(
    val userSession: UserSession,
    val countries: GetCountriesUseCase,
) : ViewModel()
