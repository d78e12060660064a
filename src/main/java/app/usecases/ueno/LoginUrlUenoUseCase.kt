package app.usecases.ueno

import app.async.Async
import app.content.model.UserSession
import app.preferences.DataStorePreferences
import app.repository.AppError

/**
 * Stores the product's Ueno login and sign-up addresses under the keys the login screens read
 * (FAN_LOGIN_URL, FAN_SIGNUP_URL), as the other providers' login-URL calls do. Without a Ueno
 * configuration nothing is stored and the result is a success without a value.
 */
class LoginUrlUenoUseCase(
    private val session: UserSession,
    private val preferences: DataStorePreferences,
) {
    operator fun invoke(): Async<AppError, String> {
        val ueno = session.products?.login?.ueno ?: return Async.Success(null)
        preferences.save(keyAlias = "FAN_LOGIN_URL", data = ueno.loginUrl)
        preferences.save(keyAlias = "FAN_SIGNUP_URL", data = ueno.signUpUrl)
        return Async.Success(ueno.loginUrl)
    }
}
