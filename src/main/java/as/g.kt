package `as`

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import appupdate.CheckAppUpdateUseCase

/**
 * The version control view model, as ViewModelFactoryModule builds it (key "as.g"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
internal class g(
    val userSession: UserSession,
    val versionControl: CheckAppUpdateUseCase,
) : ViewModel()
