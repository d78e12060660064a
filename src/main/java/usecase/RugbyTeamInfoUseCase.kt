/*
 * Loads a team's details from the rugby repository and maps them into a TeamCommon, passing the
 * language code from the injected Language to the mapper. Errors follow the same pattern as the
 * other use cases here: the Throwable is logged, a Failure with a mapped AppError is returned, and
 * that Failure's message is logged as well.
 */
package usecase

import app.common.model.TeamCommon
import app.format.logMessage
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import app.team.mapping.toTeamModel
import app.content.model.Language
import app.logging.AppLogger
import app.async.Async as Result
import app.async.exhaustive

class RugbyTeamInfoUseCase(
    private val repository: RugbyRepository,
    private val resources: Language,
    ) {
    suspend operator fun invoke(teamId: String): Result<AppError, TeamCommon> {
        val result: Result<AppError, TeamCommon> = try {
            val dto = repository.getTeamInfo(teamId)
            val data = dto.toTeamModel(resources.code)
            Result.Success(data)
        } catch (t: Throwable) {
            AppLogger.d(t)
            Result.Failure(ErrorMapper.toAppError(t))
        }
        // Failures are logged; the result itself is returned unchanged
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
