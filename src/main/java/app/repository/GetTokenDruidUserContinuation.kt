/*
 * Exchanges a login user id, wrapped in a TokenUserRequestDto, for a TokenUserDto from a
 * ProfileRepository's DSP API.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import retrofit2.HttpException

class GetTokenDruidUserContinuation(
    private val repository: ProfileRepository,
    private val loginUserId: String
) {
    suspend fun getTokenDruidUser(): TokenUserDto {
        val fanTokenResponse = repository.dspApi.getTokenDruidUser(
            repository.getPlatformName(),
            TokenUserRequestDto(loginUserId)
        )
        return if (fanTokenResponse.raw().isSuccessful && fanTokenResponse.body() != null) {
            val fanTokenResponseBody = fanTokenResponse.body() as TokenUserDto
            // The token is stored through saveFanToken before it is returned, so only a successful
            // response with a body reaches storage. A failure throws HttpException without calling
            // saveFanToken.
            repository.saveFanToken(fanTokenResponseBody)
            fanTokenResponseBody
        } else {
            throw HttpException(fanTokenResponse)
        }
    }
}
