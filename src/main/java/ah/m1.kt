package ah

import androidx.lifecycle.ViewModel
import app.authentication.dsp.PutGuestUserUseDspCase
import app.content.model.Language
import app.content.model.UserSession
import app.repository.PrivacyPolicyRepository

/**
 * The fan privacy view model, as ViewModelFactoryModule builds it (key "ah.m1"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class m1(
    val userSession: UserSession,
    val privacyPolicyRepository: PrivacyPolicyRepository,
    val putGuestUserDsp: PutGuestUserUseDspCase,
    val language: Language,
) : ViewModel()
