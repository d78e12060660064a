package app.login

import app.repository.ProfileRepository
import app.repository.RefreshTokenUserAction
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import timber.log.Timber

/**
 * Refreshes the Ueno user's token through the token service; the repository stores the new token.
 * The user is named by [userId]; [clientId] and [accessToken] are the product's Ueno organisation
 * and the current token, which the refresh call carries in the session header. Null when it fails.
 */
internal suspend fun loadUenoToken(
    repository: ProfileRepository,
    clientId: String,
    accessToken: String?,
    userId: String,
): TokenUserDto? = try {
    RefreshTokenUserAction(repository, userId)()
} catch (t: Throwable) {
    Timber.d(t, "Ueno token refresh failed for %s (%s, token %s)", userId, clientId, if (accessToken == null) "absent" else "present")
    null
}
