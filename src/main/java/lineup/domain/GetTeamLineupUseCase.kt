/*
 * Fetches a team lineup in client mode, maps it to a CompetitionState and wraps it in Async. Any
 * throwable is logged and turned into an AppError failure. This includes a null id failing at the
 * non-null assertion.
 */
package lineup.domain

import app.async.Async
import app.async.exhaustive
import app.lineup.CompetitionState
import app.format.logMessage
import app.logging.AppLogger
import app.mappers.LineupMapper
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import config.ConfigMode

class GetTeamLineupUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(id: String?): Async<AppError, CompetitionState> {
        val result = try {
            Async.Success(
                id.let {
                    // The non-null assertion inside the try makes a null id throw, so the catch
                    // below turns it into a failure instead of a crash.
                    LineupMapper.toDomain(
                        repository.getTeamLineUp(
                            it!!, ConfigMode.CLIENT.type
                        )
                    )
                }
            )
        } catch (e: Throwable) {
            AppLogger.d(e)
            Async.Failure(ErrorMapper.fromThrowable(e))
        }
        // Failures are logged; the result itself is returned unchanged
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.describe(result.error))
        }.exhaustive

        // Both branches are returned as they are, so callers must handle the Failure case.
        return result
    }
}
