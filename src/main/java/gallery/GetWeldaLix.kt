/*
 * Fetches a gallery list for one item and category, along with metadata converted to DTOs and
 * noCache set to true. The grid result is mapped through DtoMappers.gridToDomain into a Success;
 * any Throwable is logged and mapped by ErrorMapper into a Failure. Both outcomes go to
 * ResultHandler before the result is returned.
 */
package gallery

import app.content.model.Gallery
import app.domain.grid.MetadataCollection
import app.mapper.DtoMapper.Companion.toMetadataDto
import mappers.DtoMappers
import app.repository.AppError
import app.repository.GalleryRepository
import app.format.logMessage
import app.repository.ErrorMapper
import app.async.Async
import app.async.ResultHandler
import app.logging.AppLogger

class GetWeldaLix(val repository: GalleryRepository) {
    suspend operator fun invoke(
        categoryId: String,
        itemId: String,
        meta: List<MetadataCollection>,
    ): Async<AppError, List<Gallery>> {
        val result = try {
            // itemId is passed as idGallery and categoryId as categories. Each MetadataCollection
            // is converted one to one, so an empty list stays empty.
            Async.Success(
                DtoMappers.gridToDomain(repository.getWeldaLix(
                    idGallery = itemId,
                    categories = categoryId,
                    metadataCollection = meta.map { it.toMetadataDto() },
                    noCache = true,
                ))
            )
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
