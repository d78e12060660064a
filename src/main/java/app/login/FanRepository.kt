package app.login

import app.async.Async
import app.content.model.AccountSettings
import app.repository.AppError

/**
 * The signed-in fan's profile through the active login flow: read it, and save the edit of the
 * older profile page (name, surname, newsletter answer, country). The services offer no profile
 * call, so the session keeps the edited profile, as UpdateAccountUseCase does.
 */
class FanRepository(private val loginManager: LoginManager) {

    suspend fun fetchSessionInfo(): Async<AppError, AccountSettings> = loginManager.api.fetchSessionInfo()

    /** Saves the edit on the fan [userId]'s profile; a fan that can't be read is not changed. */
    suspend fun loginWithCredentials(
        userId: String,
        firstName: String,
        lastName: String,
        newsletter: Boolean,
        country: String
    ): Async<AppError, AccountSettings> = when (val fan = fetchSessionInfo()) {
        is Async.Success -> {
            val edited = fan.value.copy(id = userId, name = firstName, surname = lastName, dataProtect = newsletter, country = country)
            loginManager.brandingStore?.accountSettings = edited
            Async.Success(edited)
        }
        is Async.Failure -> fan
    }
}
