/*
 * Fetches rugby positions filtered by the given query map and maps each one to RugbyPosition. It
 * returns Success, or Failure holding the converted AppError when the fetch or the mapping throws.
 */
package ar

import app.async.Async
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.mappers.toPosition
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import rugby.RugbyPosition

class RugbyPositionsUseCase(private val repository: RugbyRepository) {

    suspend fun fetchPositions(queryMap: Map<String, String>): Async<AppError, List<RugbyPosition>> = runCatching {
        repository.getPositions(queryMap)
            .map { it.toPosition() }
    }.fold(
        onSuccess = { positions ->
            Async.Success(positions)
        },
        onFailure = {
            AppLogger.instance.d(it)
            Async.Failure(it.toAppError())
        }
    ).also {
        // Because also returns the same Async, this reporting to ResultHandler and the log cannot
        // change the caller's result.
        when (it) {
            is Async.Success -> ResultHandler.handle(it.value)
            is Async.Failure -> {
                it.error.toMessage().logMessage()
                ResultHandler.handle(Unit)
            }
        }
    }
}
