/*
 * Fetches a competition's classification using filters supplied by the caller, and returns the
 * outcome as an Async result instead of throwing. When the repository call and the mapping both
 * succeed, the result is a Success holding the ClassificationInfo. If anything in that path
 * throws, the Throwable is logged, converted to an AppError and returned as a Failure.
 */
package domain.classification

import classification.ClassificationInfo
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import app.async.Async as Result
import app.async.ResultHandler
import app.logging.AppLogger
import mappers.ClassificationMapper

class ClassificationFilterUseCase(
    private val repository: FootballRepository,
) {

    suspend fun fetchFilteredClassification(
        competitionId: String,
        filters: Map<String, String>,
        noCache: Boolean,
    ): Result<AppError, ClassificationInfo> {

        return try {

            val dto = repository.getClassificationBySource(
                competitionId = competitionId,
                filters = filters,
                noCache = noCache,
            )

            val result: Result<AppError, ClassificationInfo> =
                Result.Success(ClassificationMapper.toClassification(dto))

            // The result was just built as a Success, so only the first branch runs here and no
            // error message is logged.
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )

            result

        } catch (throwable: Throwable) {
            // Catching Throwable covers failures in both the repository call and the mapper, and
            // the raw throwable is logged before it is mapped.
            AppLogger.d(throwable)
            val result: Result<AppError, ClassificationInfo> =
                Result.Failure(ErrorMapper.toAppError(throwable))

            // In this block the result is always a Failure, so the mapped log message for the
            // AppError is written.
            ResultHandler.exhaustive(
                when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )

            result
        }
    }
}
