package app.rugby.matches

import app.format.logMessage
import app.mapper2.toEventsMatch
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.async.Async as Result
import app.async.exhaustive
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException
import rugby.RugbyEventsMatch

class GetEventsRugbyMatchUseCase(
    private val remoteDataSource: RugbyRepository,
) {
    /**
     * Never throws except to pass on cancellation: any other error from fetching or mapping becomes a Failure holding the mapped
     * AppError, after being logged.
     */
    suspend operator fun invoke(matchId : String): Result<AppError, RugbyEventsMatch> {
        val result: Result<AppError, RugbyEventsMatch> =
            try {
               val dtoData = remoteDataSource.getEventsMatch(matchId).toEventsMatch()
               Result.Success(dtoData)
            }catch (e : Throwable) {
                if (e is CancellationException) throw e
                AppLogger.d(e)
                Result.Failure(ErrorMapper.toAppError(e))
            }

        // Failures are logged; the result itself is returned unchanged
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        // Success and Failure are both returned as built; the when above only adds a message log
        // for failures.
        return result
    }

}
