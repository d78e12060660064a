/*
 * Fetches a team's squad by team id, maps it to the Squad domain model, and returns it inside
 * Async. Any error from the fetch or the mapping is debug-logged, mapped to an AppError, and
 * written out as a readable message before being returned.
 */
package app.domain.usecases

import mappers.toSquadModel
import app.async.Async
import app.async.exhaustive
import app.format.logMessage
import app.football.squad.Squad
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository

class GetSquadUseCase(
    private val squadRepository: FootballRepository
) {
    suspend fun getSquad(teamId: String): Async<AppError, Squad> {
        val result: Async<AppError, Squad> = try {
            // 1) Repository -> SquadDto (API DTO)
            val squadResponse =  squadRepository.getSquad(teamId)
            // 2) Mapper -> domain model
            val squad = squadResponse.toSquadModel()

            Async.Success(squad)
        } catch (e: Throwable) {
            AppLogger.logger.d(e)
            Async.Failure(ErrorMapper.toAppError(e))
        }

        // A success passes through silently, and only failures are logged here.
        when (result) {
            is Async.Success -> result.value
            is Async.Failure -> logMessage(ErrorMapper.toMessage(result.error))
        }.exhaustive

        return result
    }
}
