package app.comparator.teams

import app.async.Async as Result
import app.football.squad.Team
import app.logging.AppLogger

/**
 * Carga la información de ambos equipos de forma secuencial, apaga el indicador
 * de refresco y delega el resultado en [onTeamsLoaded]. Si alguna de las cargas
 * falla, apaga el indicador de refresco y registra el error, sin notificar éxito.
 */
suspend fun loadTeamsInfo(
    viewModel: ComparatorTeamsViewModel,
    team1Id: String,
    team2Id: String,
    onTeamsLoaded: (Team, Team) -> Unit,
) {
    // Team 2 is only requested after team 1 succeeds; a team 1 failure returns early without a
    // second call.
    val team1 = when (val result1 = viewModel.teamInfoUseCase(team1Id)) {
        is Result.Success -> result1.value
        is Result.Failure -> {
            viewModel.isRefreshing.value = false
            AppLogger.logger.error("Comparator: Error obtaining data from team 1")
            return
        }
    }
    when (val result2 = viewModel.teamInfoUseCase(team2Id)) {
        is Result.Success -> {
            val team2 = result2.value
            // Every exit path clears isRefreshing. Here it is cleared before onTeamsLoaded runs.
            viewModel.isRefreshing.value = false
            onTeamsLoaded(team1, team2)
        }
        is Result.Failure -> {
            viewModel.isRefreshing.value = false
            AppLogger.logger.error("Comparator: Error obtaining data from team 2")
        }
    }
}
