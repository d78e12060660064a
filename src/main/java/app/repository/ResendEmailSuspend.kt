package app.repository

import com.weldaria.maker.repositories.remote.ApiException

/**
 * Requests the ticket e-mail to be sent again and returns the response body,
 * throwing when the call fails or the body is missing.
 */
internal suspend fun resendEmailSuspend(
    profileRepository: ProfileRepository,
    ticketSuffix: String,
    email: String,
    ticketCode: String,
): Any = with(profileRepository) {
    // The uid is the repository's ticket prefix with the given suffix appended.
    val response =
        settingsApi.resendEmail(
            uid = ticketPrefix() + ticketSuffix,
            email = email,
            ticketCode = ticketCode,
            userToken = userToken(),
        )
    // A non-success status or a missing body raises ApiException carrying the whole response.
    response.body()?.takeIf { response.isSuccessful } ?: throw ApiException(response)
}
