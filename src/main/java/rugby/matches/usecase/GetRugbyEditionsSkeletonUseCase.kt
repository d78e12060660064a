/*
 * Loads a rugby edition's skeleton by edition id and maps it into a RugbyCompetitionSkeleton with
 * the same CompetitionSkeletonMapper, wrapped in Success.
 */
package rugby.matches.usecase

import app.async.Async as Result
import app.async.exhaustive
import app.fenlavel.model.RugbyCompetitionSkeleton
import app.format.logMessage
import app.logging.AppLogger as Logger
import mapping.CompetitionSkeletonMapper
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import kotlin.coroutines.cancellation.CancellationException

class GetRugbyEditionsSkeletonUseCase(
    private val repository: RugbyRepository,
) {
    suspend operator fun invoke(
        editionId: String
    ): Result<AppError, RugbyCompetitionSkeleton> {
        // Any Throwable other than cancellation from the fetch or the mapping is logged and turned
        // into a Failure carrying its AppError.
        val outcome: Result<AppError, RugbyCompetitionSkeleton> = try {
            val result = repository.getRugbyEditionSkeleton(editionId)
            val skeleton = CompetitionSkeletonMapper.map(result)
            Result.Success(skeleton)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as a Failure.
            throw e
        } catch (t: Throwable) {
            Logger.d(t)
            Result.Failure(error = t.toAppError())
        }
        when (outcome) {
            is Result.Success -> outcome.value
            is Result.Failure -> logMessage(outcome.error.toMessage())
        }.exhaustive
        return outcome
    }
}
