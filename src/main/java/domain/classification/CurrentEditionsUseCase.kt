/*
 * Asks the repository for the current editions that match an optional FormPreset state. It maps
 * the response to a TeamEdition and returns it as a Success. Any Throwable is logged and returned
 * as a Failure holding the AppError mapped from it.
 */
package domain.classification

import app.domain.grid.FormPreset as BelvoTixUiState
import app.format.logMessage
import app.mappers3.ModelMappers
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import app.async.Async as Result
import app.async.ResultHandler
import app.logging.AppLogger
import jalvaria.TeamEdition

class CurrentEditionsUseCase(
    private val repository: FootballRepository
) {

    suspend fun fetchCurrentEditions(state: BelvoTixUiState?): Result<AppError, TeamEdition> {
        return try {
            // Every argument is read through safe calls. A null state, or a null mode inside it,
            // sends null for the matching parameters instead of throwing.
            val dto = repository.getEditionsCurrent(
                mode = state?.mode?.type,
                teamId = state?.teamId,
                seasonId = state?.seasonId
            )
            val result: Result<AppError, TeamEdition> = Result.Success(ModelMappers.toTeamEdition(dto))
            // The result is a Success on this path, so nothing is logged.
            ResultHandler.exhaustive(
                when(result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )
            result
        } catch (e: Throwable) {
            // The throwable is logged, then mapped to an AppError.
            AppLogger.d(e)
            val result: Result<AppError, TeamEdition> = Result.Failure(ErrorMapper.toAppError(e))
            // The result is always a Failure here, so the error's log message is written.
            ResultHandler.exhaustive(
                when(result) {
                    is Result.Success -> result.value
                    is Result.Failure -> logMessage(ErrorMapper.toLogMessage(result.error))
                }
            )
            result
        }
    }
}
