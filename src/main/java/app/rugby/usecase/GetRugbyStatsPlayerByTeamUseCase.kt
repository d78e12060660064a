/*
 * Loads one player's stats for a team in a competition edition. It returns a Success holding a
 * RugbyStatsPlayerByTeam, or a Failure carrying the mapped AppError.
 */
package app.rugby.usecase

import app.async.Async as Result
import app.async.ResultHandler
import com.google.android.gms.internal.measurement.d6_2
import app.format.logMessage
import app.logging.AppLogger
import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.RugbyRepository
import rugby.RugbyStatsPlayerByTeam

class GetRugbyStatsPlayerByTeamUseCase(private val repository: RugbyRepository) {
    suspend operator fun invoke(teamId: String, competitionEditionId: String?, playerId: String?): Result<AppError, RugbyStatsPlayerByTeam> {
        val result = try {
            // Null playerId and competitionEditionId become empty strings through orEmpty, so the
            // repository is still called when either is absent.
            val dto = repository.getPlayerStatsByTeam(playerId.orEmpty(), teamId, competitionEditionId.orEmpty())
            // Each side is converted with d6_2.q only when present; a null homeTeam or awayTeam
            // stays null instead of failing.
            Result.Success(
                RugbyStatsPlayerByTeam(
                    homeTeam = dto.homeTeam?.let { d6_2.q(it) },
                    awayTeam = dto.awayTeam?.let { d6_2.q(it) }
                )
            )
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }
        // On failure, Unit goes to ResultHandler after the message is logged, and the original
        // result is still returned.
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
