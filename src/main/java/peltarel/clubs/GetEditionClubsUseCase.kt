/*
 * Turns the repository's clubs-by-edition call into an Async result. Every thrown error, including
 * an empty club list, is logged and mapped to an AppError, and a failure's mapped message is
 * logged a second time.
 */
package peltarel.clubs

import app.async.Async as Result
import app.async.exhaustive
import app.data.ClubGroup
import app.errors.EmptyListMessage
import app.errors.MessageException
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import clubs.mapper.toClubsList

/** The clubs of an edition for the hub's clubs tab; an edition without clubs is a failure with the empty-list message. */
class GetEditionClubsUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(editionId: String): Result<AppError, ClubGroup> {
        val result: Result<AppError, ClubGroup> = try {
            val clubs = repository.getClubsByEdition(editionId).toClubsList()
            // An empty list is thrown rather than returned, so it takes the same catch path and
            // ends as a Failure carrying the empty-list text.
            if (clubs.clubs.isEmpty()) throw MessageException(EmptyListMessage.COMPETITION_HUB_CLUBS.message)
            Result.Success(clubs)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Result.Failure(ErrorMapper.fromThrowable(e))
        }
        // This when only logs; exhaustive forces both branches to be handled, and the result is
        // returned unchanged.
        when (result) {
            is Result.Success -> result.value
            is Result.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive
        return result
    }
}
