package usecases

import app.format.logMessage
import app.logging.AppLogger
import app.async.Async as Outcome
import app.async.exhaustive
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import topplayers.Top10List
import mappers.toTop10List
import kotlin.coroutines.cancellation.CancellationException

class GetTop10TeamsUseCase(private val top10Repository: FootballRepository) {
    /**
     * This is not declared operator, so callers must write invoke(edition) rather than calling the
     * instance like a function.
     */
    suspend fun invoke(edition: String) : Outcome<AppError, Top10List> {
        // Any Throwable from the fetch or the mapping, other than cancellation, is logged and returned as a Failure.
        val result: Outcome<AppError, Top10List> = try {
            val dto = top10Repository.getTop10Teams(edition)
            Outcome.Success(dto.toTop10List())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error(e)
            Outcome.Failure(ErrorMapper.fromThrowable(e))
        }
        // Only a failure needs handling: its message is logged.
        when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
