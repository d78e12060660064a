/*
 * Loads a player's nationalities from the repository and maps each one to Nationality. The outcome
 * is wrapped in Async, and any thrown failure is logged.
 */
package ar

import app.async.Async
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import playerdetail.Nationality
import app.squad.toNationality

class RugbyNationalitiesUseCase(private val repository: RugbyRepository) {

    suspend fun fetchNationalities(playerId: String): Async<AppError, List<Nationality>> = runCatching {
        repository.getNationalities(playerId)
            .map { it.toNationality() }
    }.fold(
        onSuccess = { Async.Success(it) },
        onFailure = {
            AppLogger.instance.d(it)
            Async.Failure(it.toAppError())
        }
    ).also {
        // After wrapping, a success passes the list to ResultHandler, while a failure logs its
        // message and passes Unit. The Async itself is returned unchanged.
        when (it) {
            is Async.Success -> ResultHandler.handle(it.value)
            is Async.Failure -> {
                it.error.toMessage().logMessage()
                ResultHandler.handle(Unit)
            }
        }
    }
}
