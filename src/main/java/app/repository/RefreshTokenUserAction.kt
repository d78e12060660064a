/*
 * Asks profileRepository.dspApi for a refreshed token for the given id, authenticated with the
 * current session token, then stores the returned TokenUserDto with saveFanToken and returns it. A
 * failed status or a missing body raises HttpException before anything is stored.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.RefreshTokenUserRequestDto
import retrofit2.HttpException

class RefreshTokenUserAction(
    private val profileRepository: ProfileRepository,
    private val id: String
) {
    suspend operator fun invoke(): TokenUserDto {
        val response = profileRepository.dspApi.getRefreshTokenUser(
            profileRepository.getSessionToken(),
            RefreshTokenUserRequestDto(id)
        )
        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }

        val serviceTokenDto = response.body()!!

        profileRepository.saveFanToken(serviceTokenDto)

        return serviceTokenDto
    }
}
