/*
 * Fetches a team's accumulated stats by editions from the repository and maps them with
 * toAccumulatedStats inside the UiTextHelper scope. Any Throwable is logged and turned into a
 * Failure by ErrorMapper. The result goes to ResultHandler, or Unit does on failure, and is then
 * returned.
 */
package app.rugby.usecase

import app.async.Async as Result
import app.async.ResultHandler
import app.format.logMessage
import app.mapping.UiTextHelper
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import rugby.RugbyAccumulatedStatsInfo

class GetRugbyRenmeViaByEditionsUseCase(private val repository: RugbyRepository) {
    suspend operator fun invoke(teamId: String, page: Int = 1, pageSize: Int = 100, filters: Map<String, String>): Result<AppError, RugbyAccumulatedStatsInfo> {
        val result = try {
            val dto = repository.getTeamStatsByEditions(teamId, page, pageSize, filters)
            // Mapping runs inside the try, so an exception while converting the DTO becomes a
            // Failure just like a fetch error.
            Result.Success(with(UiTextHelper) { dto.toAccumulatedStats() })
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        when (result) {
            is Result.Success -> ResultHandler.handle(result.value)
            is Result.Failure -> {
                logMessage(ErrorMapper.toMessage(result.error))
                ResultHandler.handle(Unit)
            }
        }
        return result
    }
}
