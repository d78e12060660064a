/*
 * Fetches the standings for one round and wraps them in an Outcome. Any exception becomes a
 * Failure holding the AppError from ErrorMapper.fromThrowable; it is logged through
 * AppLogger.error and logged again as a mapped message.
 */
package usecases

import app.async.Async as Outcome
import app.async.exhaustive
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import classification.ClassificationInfo
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import mappers.ClassificationMapper

/** The standings of the round [roundId] of the edition [editionId]. */
class GetClassificationUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(editionId: String, roundId: String): Outcome<AppError, ClassificationInfo> {
        val result: Outcome<AppError, ClassificationInfo> = try {
            // The round is sent as a single FilterDto with field "round", encoded into the query
            // map the repository takes.
            val filters = listOf(FilterDto(field = "round", value = roundId)).encodeQueryMap()
            Outcome.Success(ClassificationMapper.toClassification(repository.getClassificationBySource(editionId, filters, false)))
        } catch (e: Throwable) {
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        // Calling exhaustive makes this when an expression, so the compiler demands a branch for
        // every Outcome case. Only a failure logs anything, and the result is returned unchanged.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
