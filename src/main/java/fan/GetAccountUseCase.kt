package fan

import app.async.Async
import app.content.model.AccountSettings
import app.login.LoginManager
import app.repository.AppError

/** The signed-in fan's profile, as the active login flow's service returns it. */
class GetAccountUseCase(private val loginManager: LoginManager) {
    suspend operator fun invoke(): Async<AppError, AccountSettings> = loginManager.api.fetchSessionInfo()
}
