/*
 * Fetches the signed-in fan from the Unidy API with an access token, caches the result in the fan
 * local data source, and returns the DTO. The outer invoke only builds and runs the private step;
 * withContext with EmptyCoroutineContext keeps the caller's context. Failures throw HttpException.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import kotlinx.coroutines.withContext
import mapping.toUnidyUser
import retrofit2.HttpException
import kotlin.coroutines.EmptyCoroutineContext

class ProfileUnidyUserInfoCoroutine(
    private val repository: ProfileRepository,
    private val accessToken: String,
) {
    suspend operator fun invoke() =
        withContext(EmptyCoroutineContext) {
            UnidyUserInfoStep(
                repository = repository,
                accessToken = accessToken,
            ).invoke()
        }

    private class UnidyUserInfoStep(
        private val repository: ProfileRepository,
        private val accessToken: String,
    ) {
        suspend operator fun invoke(): FanMeUserUnidyDto {
            val service = repository.unidyApi
            // accessToken is the bare token, because the Bearer prefix is added here.
            val response = service.getFan("Bearer $accessToken")
            // A null body or an error status throws HttpException before the cache is touched.
            response.body()?.let { user ->
                if (response.isSuccessful) {
                    // cache user
                    val localUser = repository.fanLocalDataSource.load()
                    // save runs when load returns null and update runs otherwise, so a first login
                    // and a later one both reach the cache.
                    if (localUser == null) {
                        repository.fanLocalDataSource.save(user.toUnidyUser())
                    } else {
                        repository.fanLocalDataSource.update(user.toUnidyUser())
                    }
                    return user
                } else {
                    throw HttpException(response)
                }
            } ?: throw HttpException(response)
        }
    }
}
