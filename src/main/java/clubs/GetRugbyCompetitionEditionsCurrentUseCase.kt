/*
 * Loads the current edition for the first competition in the list and wraps it in an Async result.
 * Any thrown error is logged, converted to an AppError failure, and its message is logged again
 * before the same result is returned.
 */
package clubs

import app.domain.grid.MetadataCollection
import app.format.logMessage
import app.mapper.teamedition.toTeamEdition
import app.repository.AppError
import app.repository.RugbyRepository
import app.repository.toAppError
import app.repository.toMessage
import app.rugby.model.RugbyTeamEditionCurrent
import app.logging.AppLogger
import app.async.Async
import app.async.exhaustive

class GetRugbyCompetitionEditionsCurrentUseCase(
    private val repository: RugbyRepository
) {

    suspend fun getCurrentCompetitionEditions(competitionIdList: List<MetadataCollection>): Async<AppError, RugbyTeamEditionCurrent> {
        val result: Async<AppError, RugbyTeamEditionCurrent> = try {
            // Only the first entry's targetEntityId is used; an empty list or a null id sends an
            // empty string to the repository.
            val editions = repository.getEditionsCurrent(competitionIdList.firstOrNull()?.targetEntityId ?: "")
            // Picks the first edition flagged current; when none is flagged or data is null, the
            // defaults are returned as a success instead of a failure.
            val currentEdition = editions.data?.firstOrNull { it.current == true }?.let { dto ->
                val domain = dto.toTeamEdition()
                domain
            } ?: RugbyTeamEditionCurrent.Defaults.create()

            Async.Success(currentEdition)
        } catch (t: Throwable) {
            AppLogger.logger.logError(t)
            Async.Failure(t.toAppError())
        }
        when (result) {
            is Async.Success -> result.data
            is Async.Failure -> logMessage(result.error.toMessage())
        }.exhaustive
        return result
    }
}
