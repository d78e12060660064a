package rugby.peltavio.ui

import app.domain.tabs.TeamType as TeamSide
import app.async.Async as Result

suspend fun RugbyPeltaVioLayoutViewModel.getBarsDataStatsPlayers() {
    // Missing match, edition or team ids are sent as empty strings; the call is never skipped. The
    // use case hands its playerId on as the home team and its teamId as the away team.
    val result = rugbyStatsPlayerByTeamUseCase.invoke(
        competitionEditionId = getMatch()?.edition?.id.orEmpty(),
        playerId = getMatch()?.homeTeam?.id.orEmpty(),
        teamId = getMatch()?.awayTeam?.id.orEmpty()
    )
    when (result) {
        is Result.Failure -> {
            // A failure clears the bars rather than keeping earlier values.
            barsStats.value = null
        }

        is Result.Success -> {
            val homeTeamStats = result.value.homeTeam
            val awayTeamStats = result.value.awayTeam

            // Each stat key maps to a (home, away) pair; a side is null when its team stats are
            // absent.
            barsStats.value = listOf(
                "scoring.tryScored",
                "defence.tackle",
                "attack.metresMade",
            ).associateWith { key ->
                val homeTeamBar = homeTeamStats?.let {
                    key.barOf(homeTeamStats, TeamSide.HOME)
                }
                val awayTeamBar = awayTeamStats?.let {
                    key.barOf(awayTeamStats, TeamSide.AWAY)
                }
                homeTeamBar to awayTeamBar
            }
        }
    }
}
