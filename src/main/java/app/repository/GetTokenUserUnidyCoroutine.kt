/*
 * Same flow as GetTokenUserCoroutine, but calls the getTokenUserUnidy endpoint: it exchanges the
 * token, saves the fan token and returns it.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import com.weldaria.maker.repositories.remote.dto.profile.request.TokenUserRequestDto
import retrofit2.HttpException

class GetTokenUserUnidyCoroutine (
    private val repository: ProfileRepository,
    private val token: String
) {
    suspend operator fun invoke (
    ) : TokenUserDto {
        // Checks and treats response
        val response = repository.getDspApi().getTokenUserUnidy(
            repository.getPlatformName(),
            TokenUserRequestDto(token),
        )

        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The token is saved only when the status is successful and the body is present;
            // otherwise HttpException is thrown and nothing is stored.
            repository.saveFanToken(body)
            return body
        }

        throw HttpException(response)
    }
}
