/*
 * Saves one favourite for a profile and reports the outcome as an AsyncResult. saveFavourites
 * builds a FavouritesDto from the id and name and sends it with the profile token through
 * ProfileRepository. The repository's reply becomes the success value, and any Throwable is logged
 * and mapped to a Failure. ResultHandler.handle is called once on either path before returning.
 */
package app.auth.druid

import app.async.Async as AsyncResult
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError as DataError
import app.repository.ErrorMapper
import app.repository.ProfileRepository
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import error.mapping.DspErrorMapper

class PostFavouritesDruidUseCase(
    private val repository: ProfileRepository
) {

    suspend fun saveFavourites(
        favouriteId: String,
        favouriteName: String,
        profileToken: String
    ): AsyncResult<DataError, Any> {

        val result: AsyncResult<DataError, Any> = try {

            // The first field of the request is left null; only the id and the name come from the
            // caller.
            val request = FavouritesDto(null, favouriteId, favouriteName)

            val data = repository.saveFavourites(profileToken, request)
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
