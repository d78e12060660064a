package rugby.usecase

import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository as SquadRepository
import app.squad.toSquad
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import app.async.Async as Result
import app.async.ResultHandler
import app.logging.AppLogger
import rugby.RugbySquad

/*
Loads the squad of a category and maps any failure to a structured error type
 */

class GetRugbySquadInfoByCategoryUseCase(
    private val repository: SquadRepository
) {
    suspend fun getSquad(category: String): Result<AppError, RugbySquad> {
        // Any Throwable from the repository call or from toSquad becomes a Failure instead of
        // reaching the caller.
        return runCatching {
            (repository.getSquad(category) as SquadDto).toSquad()
        }.fold(
            onSuccess = { data ->
                Result.Success(data)
            },
            onFailure = { throwable ->
                AppLogger.logger.d(throwable) //logs the error before mapping it
                Result.Failure(ErrorMapper.map(throwable)) //Converts to a structured error type
            }
        ).apply {
            // apply returns the Result unchanged; the handler receives the squad on success, or
            // Unit after logging the error.
            ResultHandler.handle(
                when(this) {
                    is Result.Success -> {
                        this.data
                    }
                    is Result.Failure -> {
                        logMessage(ErrorMapper.toMessage(this.error))

                        Unit
                    }
                }
            )
        }
    }
}
