/*
 * Refreshes the user's token through the Unidy refresh endpoint of ProfileRepository's DSP API,
 * using the held refresh token. The returned token is saved with saveFanToken before it is
 * returned. A non-successful status or a null body throws HttpException.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import retrofit2.HttpException

class RefreshTokenUnidyCoroutine(
    private val repository: ProfileRepository,
    private val refreshToken: String
) {
    suspend operator fun invoke(): TokenUserDto {
        val result = repository.dspApi.getRefreshTokenUserUnidy(
            repository.getPlatformName(),
            RefreshTokenUserRequestDto(refreshToken)
        )
        val body = result.body()
        if (result.isSuccessful && body != null) {
            repository.saveFanToken(body)
            return body
        } else {
            throw HttpException(result)
        }
    }
}
