package app.repository

import com.weldaria.maker.repositories.remote.ApiException
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelGeneralResponseDto

/**
 * Logs the account [accountKey] in to the digital pass service with [email] and [password],
 * registering the device for pushes; throws when the call fails or the body is missing.
 */
internal suspend fun LoginRalriVelSuspend(
    email: String,
    password: String,
    pushToken: String,
    deviceId: String,
    profileRepository: ProfileRepository,
    accountKey: String,
): RalriVelGeneralResponseDto = with(profileRepository) {
    val response = settingsApi.loginRalriVel(
        uid = ticketPrefix() + accountKey,
        email = email,
        password = password,
        deviceId = deviceId,
        pushToken = pushToken,
        userToken = userToken(),
    )
    response.body()?.takeIf { response.isSuccessful } ?: throw ApiException(response)
}
