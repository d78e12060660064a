/*
 * Fetches the fan profile for userId, stores it locally through FanMeSideEffectLambda, then
 * returns the fetched DTO.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import retrofit2.HttpException

class FanMeSuspendLambda(
    private val repository: ProfileRepository,
    private val userId: String,
) {
    suspend operator fun invoke(): FanMeUserDto {
        val response = repository.dspApi.getFanMe(repository.accessToken, userId)
        return if (response.raw().isSuccessful) {
            // The local save finishes before the DTO is returned; a successful response with no
            // body raises HttpException instead.
            response.body()?.let { loggedUserDto ->
                FanMeSideEffectLambda(
                    repository,
                    loggedUserDto,
                ).invoke()
                return@let loggedUserDto
            } ?: throw HttpException(response)
        } else throw HttpException(response)
    }
}
