/*
 * Fetches gallery lists for a FormPreset filter through two repository queries that share one
 * pattern. Each converts the filter with toPresetDto, calls the repository with true as the second
 * argument, and maps the grid result through DtoMappers.gridToDomain. Any Throwable is logged and
 * mapped to a Failure, and the outcome is reported to ResultHandler before it is returned.
 */
package gallery

import app.content.model.Gallery
import app.domain.grid.FormPreset
import mappers.DtoMappers
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.GalleryRepository
import app.format.logMessage
import app.async.Async
import app.async.ResultHandler
import mapping.toPresetDto
import app.logging.AppLogger

class GetLatestGalleries(
    val repository: GalleryRepository
) {

    /**
     * Runs the repository's unsorted filtered query; error handling and reporting are the same as
     * in invoke.
     */
    suspend fun getFilteredGalleriesNotSorted(filter: FormPreset): Async<AppError, List<Gallery>> {
        val result = try {
            Async.Success(DtoMappers.gridToDomain(repository.getFilteredGalleriesNotSorted(filter.toPresetDto(), true)))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Async.Failure(ErrorMapper.toAppError(t))
        }
        when (result) {
            is Async.Success -> ResultHandler.handle(result.value)
            is Async.Failure -> ResultHandler.handle(ErrorMapper.message(result.error).logMessage())
        }
        return result
    }

    /**
     * Runs the repository's latest-galleries query with the same filter conversion.
     */
    suspend operator fun invoke(filter: FormPreset): Async<AppError, List<Gallery>> {
        val result =try {
            Async.Success(DtoMappers.gridToDomain(repository.getLatestGalleries(filter.toPresetDto(), true)))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Async.Failure(ErrorMapper.toAppError(t))
        }
        when (result) {
            is Async.Success -> ResultHandler.handle(result.value)
            is Async.Failure -> ResultHandler.handle(ErrorMapper.message(result.error).logMessage())
        }
        return result
    }
}
