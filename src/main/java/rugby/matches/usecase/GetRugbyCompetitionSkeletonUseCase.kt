/*
 * Loads a rugby competition's skeleton by id from the repository, maps it with
 * CompetitionSkeletonMapper and wraps the result in Success. On failure it logs the error and
 * returns a Failure holding an AppError, so callers branch on the Result.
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

class GetRugbyCompetitionSkeletonUseCase(
    private val repository: RugbyRepository,
) {
    suspend operator fun invoke(
        competitionId: String
    ): Result<AppError, RugbyCompetitionSkeleton> {
        // A Throwable other than cancellation from the fetch or from CompetitionSkeletonMapper.map
        // becomes a Failure, after being logged with Logger.d.
        val outcome: Result<AppError, RugbyCompetitionSkeleton> = try {
            val result = repository.getRugbyCompetitionSkeleton(competitionId)
            val skeleton = CompetitionSkeletonMapper.map(result)
            Result.Success(skeleton)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
            // Failure.
            throw e
        } catch (t: Throwable) {
            Logger.d(t)
            Result.Failure(error = t.toAppError())
        }
        // For a Failure the error's message is logged a second time; the Success branch does
        // nothing.
        when (outcome) {
            is Result.Success -> outcome.value
            is Result.Failure -> logMessage(outcome.error.toMessage())
        }.exhaustive
        return outcome
    }
}
