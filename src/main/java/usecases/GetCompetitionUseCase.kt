/*
 * Loads one competition by its id and maps it with toCompetitionModel into a ComparatorNavigation,
 * which is returned as an Outcome.
 */
package usecases

import app.async.Async as Outcome
import app.async.exhaustive
import app.format.logMessage
import app.logging.AppLogger
import app.mapper.DtoMapper.Companion.toCompetitionModel
import app.navigation.ComparatorNavigation
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

/** The competition whose hub is shown, by its id. */
class GetCompetitionUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(competitionId: String): Outcome<AppError, ComparatorNavigation> {
        val result: Outcome<AppError, ComparatorNavigation> = try {
            Outcome.Success(repository.getCompetitionById(competitionId).toCompetitionModel(null))
        } catch (e: Throwable) {
            // Any exception, including one thrown while mapping, is logged and ends as a Failure;
            // the when below then logs its mapped message as well.
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        // Only the Failure branch has an effect.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
