/*
 * Loads the top-ten player list for a competition and edition from the repository and maps the
 * response to a Top10List. Any Throwable from the fetch or the mapping is logged and turned into a
 * Failure carrying an AppError. Before returning, every result is passed to ResultHandler: a
 * failure passes Unit, and a success passes the mapped list.
 */
package usecase

import app.async.Async as Result
import app.async.ResultHandler
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import topplayers.Top10List
import mappers.toTop10List

class GetTop10PlayersUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(
        competitionId: String,
        editionId: String
    ): Result<AppError, Top10List> {
        return try {
            val dto = repository.getTop10Players(competitionId, editionId)
            val model = dto.toTop10List()
            Result.Success(model)
        } catch (e: Throwable) {
            AppLogger.instance.error(e)
            // The raw throwable has already been logged above, so a failure is logged twice: once
            // raw, and again as its mapped message.
            Result.Failure(ErrorMapper.fromThrowable(e))
        }.also { result ->
            when (result) {
                is Result.Failure -> {
                    logMessage(ErrorMapper.toMessage(result.error))
                    // Unit is passed on failure because no model exists.
                    ResultHandler.handle(Unit)
                }
                is Result.Success -> {
                    ResultHandler.handle(result.value)
                }
            }
        }
    }
}
