/*
 * Loads one gallery by id from the repository and wraps it in an Async. On success the DTO is
 * converted with DtoMappers.toGallery; any Throwable is logged and turned into a Failure by
 * ErrorMapper. Either outcome is reported to ResultHandler, and then that same result is returned.
 */
package gallery

import app.content.model.Gallery
import mappers.DtoMappers
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GalleryRepository
import app.format.logMessage
import app.async.Async
import app.async.ResultHandler
import app.logging.AppLogger

class GetGalleryDetail(
    val repository: GalleryRepository
) {

    suspend operator fun invoke(Id: String): Async<AppError, Gallery> {
        val result = try {
            Async.Success(DtoMappers.toGallery(repository.getGalleryDetail(Id, true)))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Async.Failure(ErrorMapper.toAppError(t))
        }

        // On failure the handler receives the formatted error message from logMessage rather than
        // the AppError itself.
        when (result) {
            is Async.Success -> ResultHandler.handle(result.value)
            is Async.Failure -> ResultHandler.handle(ErrorMapper.message(result.error).logMessage())
        }

        return result
    }
}
