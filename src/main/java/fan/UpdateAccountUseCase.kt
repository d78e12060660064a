package fan

import app.async.Async
import app.content.model.AccountSettings
import app.content.model.UserSession
import app.repository.AppError

/**
 * Saves the edited profile of the signed-in fan. The sign-in services offer no profile call the
 * app reaches, so the session's copy is the one kept and shown.
 */
class UpdateAccountUseCase(private val userSession: UserSession) {
    operator fun invoke(settings: AccountSettings): Async<AppError, AccountSettings> {
        userSession.accountSettings = settings
        return Async.Success(settings)
    }
}
