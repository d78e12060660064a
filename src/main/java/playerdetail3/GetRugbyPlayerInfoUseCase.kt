/*
 * Fetches one player's detail, maps it to a Player2 domain model and returns it as an Async
 * success. Cancellation is rethrown, while any other error is logged and returned as an AppError
 * failure whose message is logged again.
 */
package playerdetail3

import app.format.logMessage
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import player.model.Player2
import app.logging.AppLogger
import player.mapping.toPlayerDetail
import app.async.Async as Result
import app.async.exhaustive
import kotlin.coroutines.cancellation.CancellationException

class GetRugbyPlayerInfoUseCase(
    private val repository: RugbyRepository
) {

    suspend fun getPlayerInfo(playerId: String): Result<AppError, Player2> {
        val result: Result<AppError, Player2> = try {
            val entity = repository.getDetailPlayer(playerId)
            val domain = entity.toPlayerDetail()
            Result.Success(domain)
        } catch (e: CancellationException) {
            // This catch comes before the Throwable catch so that cancellation propagates instead
            // of becoming a failure result.
            throw e
        } catch (t: Throwable) {
            AppLogger.logger.logError(t)
            Result.Failure(t.toAppError())
        }
        when (result) {
            is Result.Success -> result.data
            is Result.Failure -> logMessage(result.error.toMessage())
        }.exhaustive
        return result
    }
}
