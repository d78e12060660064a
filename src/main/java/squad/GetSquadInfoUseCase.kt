package squad

import app.async.Async
import app.football.squad.Squad
import app.repository.AppError
import app.repository.FootballRepository
import app.repository.toAppError
import mappers.toSquadModel

/**
 * Loads a team's squad. [source] and [sort] are the request's origin and order as the screen asks
 * for them.
 */
class GetSquadInfoUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(source: String, sort: String, teamId: String): Async<AppError, Squad> =
        try {
            Async.Success(repository.getSquad(teamId, source, sort).toSquadModel())
        } catch (t: Throwable) {
            Async.Failure(t.toAppError())
        }
}
