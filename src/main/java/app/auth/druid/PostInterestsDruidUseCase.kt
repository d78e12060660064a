/*
 * Saves a profile's interests and reports the outcome as an AsyncResult. saveInterests converts
 * the Interest list to an InterestsDto through InterestsMapper, posts it with the profile token
 * through ProfileRepository, and wraps the repository's reply as the success value. A Throwable
 * from either the mapping or the save is logged and turned into a Failure. ResultHandler.handle is
 * called once on either path.
 */
package app.auth.druid

import app.async.Async as AsyncResult
import app.async.ResultHandler
import app.onboarding.model.Interest
import app.format.logMessage
import app.logging.AppLogger
import app.onboarding.mapper.InterestsMapper
import app.repository.AppError as DataError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import error.mapping.DspErrorMapper

class PostInterestsDruidUseCase(
    private val repository: ProfileRepository
) {

    suspend fun saveInterests(
        profileToken: String,
        interests: List<Interest>
    ): AsyncResult<DataError, Any> {

        val result: AsyncResult<DataError, Any> = try {

            // with(InterestsMapper) brings the toInterestsDto extension into scope, and a failure
            // here is caught the same way as a repository failure.
            val request: InterestsDto = with(InterestsMapper) { interests.toInterestsDto() }

            val data = repository.saveInterests(profileToken, request)
            AsyncResult.Success(data)

        } catch (e: Throwable) {
            AppLogger.error(e)
            AsyncResult.Failure(error = DspErrorMapper.toUiError(e))
        }

        // A failure is logged after mapping and hands Unit on instead of a value
        val handled = when (result) {
            is AsyncResult.Success -> result.value
            is AsyncResult.Failure -> {
                ErrorMapper.map(result.error).logMessage()
                Unit
            }
        }
        ResultHandler.handle(handled)

        return result
    }
}
