/*
 * Loads the metadata for one entity id and keeps only the first collection the mapper returns.
 * Both success and failure are handed to ResultHandler before the result is returned.
 */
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
 * The metadata of one entity (a match, a player…) by the entity's id; null when it has none.
 */
class GetMetadataUseCase(
    private val repository: MetadatasRepository
) {
    suspend operator fun invoke(id: String): Async<AppError, MetadataCollection?> {
        val result: Async<AppError, MetadataCollection?> = try {
            // Only the entity id is filled in; target and targetEntity are sent empty.
            val dto = repository.getMetadatas(target = "", targetEntity = "", targetEntityId = id)
            // A reply with no data, or data that maps to no collections, gives Success(null).
            Async.Success(dto.data?.toMetadataModels()?.firstOrNull())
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

    /**
     * Runs the same call as invoke, under a method name.
     */
    suspend fun getMetadata(id: String): Async<AppError, MetadataCollection?> = invoke(id)
}
