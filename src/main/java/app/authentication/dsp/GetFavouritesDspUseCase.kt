/*
 * Loads a user's favourites by id through ProfileRepository and maps the DTO with toFavourites
 * into AccountStatus. It returns the outcome as a Result instead of throwing. Failures are logged
 * as the raw Throwable and again as the mapped error's message.
 */
package app.authentication.dsp

import app.format.logMessage
import app.logging.AppLogger
import app.mappers3.ModelMappers.toFavourites
import app.content.model.AccountStatus
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import app.async.Async as Result
import app.async.ResultHandler
import error.mapping.DspErrorMapperSecond

class GetFavouritesDspUseCase(
    private val api: ProfileRepository
) {
    suspend fun fetchFavourites(
        id: String
    ): Result<AppError, AccountStatus> {
        // data ops wrapped in try/catch with domain mapping
        val domainResult: Result<AppError, AccountStatus> = try {
            val dto = api.getFavourites(id)
            Result.Success(dto.toFavourites())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(
                DspErrorMapperSecond.toUiError(e)
            )
        }

        // Passing the when to ResultHandler.exhaustive makes it an expression, so every Result
        // subtype has to be matched.
        domainResult.also { result ->
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> {
                        ErrorMapper.toMessage(result.error).logMessage()
                    }
                }
            )
        }

        return domainResult
    }
}
