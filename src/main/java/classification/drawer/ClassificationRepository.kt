/*
 * Wraps the football repository's standings request. The response goes through toClassification
 * into a Success, and any throwable from the request or the mapping is logged and turned into an
 * AppError Failure.
 */
package classification.drawer

import app.async.Async
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import classification.ClassificationInfo
import mappers.toClassification

/** An edition's standings, filtered by a query map; a failed request is a failure. */
class ClassificationRepository(private val repository: FootballRepository) {
    /**
     * noCache is passed straight to the source request.
     */
    suspend fun getClassification(editionId: String, filters: Map<String, String>, noCache: Boolean): Async<AppError, ClassificationInfo> = try {
        Async.Success(toClassification(repository.getClassificationBySource(editionId, filters, noCache)))
    } catch (e: Throwable) {
        AppLogger.d(e)
        Async.Failure(ErrorMapper.toAppError(e))
    }
}
