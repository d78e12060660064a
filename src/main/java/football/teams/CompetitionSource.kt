package football.teams

import app.async.Async
import app.async.Async as Result
import app.async.ResultHandler
import app.competition.CompetitionSkeleton
import app.data.coroutines.toCompetitionSkeleton
import app.domain.grid.FormPreset
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

/**
 * The skeleton of a football competition (its season, current edition, rounds and current
 * gameweek), which the comparator and stats screens read the edition from.
 */
class CompetitionSource(
    private val repository: FootballRepository
) {
    /** The skeleton of the competition [competitionId] (see [loadSkeleton]). */
    suspend operator fun invoke(competitionId: String): Async<AppError, CompetitionSkeleton> = loadSkeleton(competitionId)

    suspend fun loadSkeleton(competitionId: String): Async<AppError, CompetitionSkeleton> =
        when (val result = execute(competitionId)) {
            is Result.Success -> Async.Success(result.value)
            is Result.Failure -> Async.Failure(result.error)
        }

    /** The skeleton of the competition a module preset lists. */
    suspend fun execute(preset: FormPreset): Result<AppError, CompetitionSkeleton> =
        execute(preset.competition.orEmpty())

    private suspend fun execute(competitionId: String): Result<AppError, CompetitionSkeleton> {
        val result: Result<AppError, CompetitionSkeleton> = try {
            Result.Success(repository.getCompetitionSkeleton(competitionId).toCompetitionSkeleton())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        when (result) {
            is Result.Success -> ResultHandler.handle(result.value)
            is Result.Failure -> ResultHandler.handle(logMessage(ErrorMapper.toMessage(result.error)))
        }
        return result
    }
}
