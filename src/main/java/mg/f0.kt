package mg

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.content.model.Language
import app.content.model.UserSession
import app.usecases.LogoutUseCase

/**
 * The registration view model, as ViewModelFactoryModule builds it (key "mg.f0"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class f0(
    val savedStateHandle: SavedStateHandle,
    val userSession: UserSession,
    val language: Language,
    val logout: LogoutUseCase,
) : ViewModel()
