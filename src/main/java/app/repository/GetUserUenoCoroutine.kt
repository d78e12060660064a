/*
 * Fetches the current user from the endpoint at baseUrl plus "/user/current", using the access
 * token. It then writes the mapped user into the repository's cache, either as a first save or as
 * an update, and returns the raw user data.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.ueno.AccessTokenDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.DataFanMeUserUenoDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.FanMeUserUenoDto
import mapping.toUenoUser
import retrofit2.HttpException

class GetUserUenoCoroutine (
    private val repository: UenoRepository,
    private val userId: String?,
    private val accessToken: String,
    private val baseUrl: String
) {
    suspend operator fun invoke (
    ) : FanMeUserUenoDto? {
        // Falls back to an empty userId
        val notNullUserId = userId ?: ""

        val endPoint = "$baseUrl/user/current"

        // Checks and treats response
        val response = repository.api.getUenoUser(
            userId = notNullUserId,
            accessToken = AccessTokenDto(
                accessToken = accessToken
            ),
            baseUrl = endPoint
        )
        val body: DataFanMeUserUenoDto? = response.body()
        if (response.isSuccessful && body != null) {
            val cached = repository.cache.load()

            // A successful reply without data returns null and leaves the cache untouched.
            if (body.data == null) {
                return body.data
            }
            // Checks if it is already saved in cache
            if (cached == null) {
                repository.cache.save(body.data.toUenoUser())
            }
            else {
                repository.cache.update(body.data.toUenoUser())
            }
            return body.data
        }

        throw HttpException(response)
    }
}
