package vh

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.domain.usecases.GetPagePreviewUseCase
import app.domain.usecases.GetSocialNetworksUseCase
import app.usecases.LogoutUseCase
import content.GetProfileLinksUseCase
import notifications.GetPushTokenUseCase

/**
 * The sign in view model, as ViewModelFactoryModule builds it (key "vh.f"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class f(
    val pagePreview: GetPagePreviewUseCase,
    val profileLinks: GetProfileLinksUseCase,
    val socialNetworks: GetSocialNetworksUseCase,
    val logout: LogoutUseCase,
    val pushToken: GetPushTokenUseCase,
    val userSession: UserSession,
) : ViewModel()
