package na

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import usecase.GetExternalLinksUseCase

/**
 * The links view model, as ViewModelFactoryModule builds it (key "na.a"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class a(
    val userSession: UserSession,
    val externalLinks: GetExternalLinksUseCase,
) : ViewModel()
