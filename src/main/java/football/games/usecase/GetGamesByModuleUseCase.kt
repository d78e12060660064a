/*
 * Fetches a module's games for the selected team and maps the DTO to a GamesInfo model wrapped in
 * Success. The query depends on whether an edition is set, and any thrown error becomes a Failure
 * instead. Either outcome is handed to ResultHandler before the same result is returned.
 */
package football.games.usecase

import app.repository.AppError
import app.repository.ErrorMapper
import app.repository.FootballRepository
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import app.domain.grid.FormPreset as CompetitionPlayersUiState
import games.GamesInfo
import app.logging.AppLogger
import ui.DtoMappers
import app.async.Async as Result
import app.async.ResultHandler

class GetGamesByModuleUseCase(
    private val repository: FootballRepository,
) {
    suspend operator fun invoke(
        state: CompetitionPlayersUiState,
        moduleId: String
    ): Result<AppError, GamesInfo> {

        val result = try {
            // A null or empty edition falls back to the source query, and both branches pass
            // state.team as the id.
            val dto: GamesInfoDto =
                if (!state.edition.isNullOrEmpty()) {
                    repository.getGamesByCompetitionAndModule(
                        competitionId = state.team,
                        editionId = state.edition.orEmpty(),
                        moduleId = moduleId,
                    )
                } else {
                    repository.getGamesBySourceAndModule(
                        sourceId = state.team,
                        moduleId = moduleId,
                    )
                }

            Result.Success(DtoMappers.gamesInfoToModel(dto))
        } catch (e: Throwable) {
            AppLogger.d(e)
            Result.Failure(ErrorMapper.toAppError(e))
        }

        // Success passes the model on, while Failure passes its formatted error message instead.
        val logged = when (result) {
            is Result.Success -> result.value
            is Result.Failure -> app.format.logMessage(app.repository.ErrorMapper.toMessage(result.error))
        }

        ResultHandler.handle(logged)
        return result
    }
}
