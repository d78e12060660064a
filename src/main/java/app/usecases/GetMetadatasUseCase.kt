package app.usecases

import app.async.Async
import app.async.ResultHandler
import app.domain.grid.MetadataCollection
import app.format.logMessage
import app.logging.AppLogger
import app.mapper.DtoMapper.Companion.toMetadataModels
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.MetadatasRepository

/**
 * The metadata that link content to an entity: those of the entity of kind [type] (a venue, a
 * competition…) with id [metadataId], for the sport [sport] when one is given.
 */
class GetMetadatasUseCase(
    private val repository: MetadatasRepository
) {
    suspend operator fun invoke(
        type: String,
        metadataId: String,
        sport: String = ""
    ): Async<AppError, List<MetadataCollection>> {
        val result: Async<AppError, List<MetadataCollection>> = try {
            val dto = repository.getMetadatas(target = sport, targetEntity = type, targetEntityId = metadataId)
            Async.Success(dto.data?.toMetadataModels() ?: emptyList())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }
        when (result) {
            is Async.Success -> ResultHandler.handle(result.value)
            is Async.Failure -> ResultHandler.handle(logMessage(ErrorMapper.toMessage(result.error)))
        }
        return result
    }
}
