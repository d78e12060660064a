package ri

import app.teamstats.EvolutionStandings
import stats.PlayerStatDto
import stats.PlayerStatsDto2

/**
 * A team's stats in a competition: the standings, its position gameweek by gameweek, its own
 * statistics, its players' statistics and the competition's ([competitionStats], as sent).
 */
data class StatsDto(
    val standings: List<StandingsRow>,
    val evolutionStandings: List<EvolutionStandings>,
    val teamStats: PlayerStatsDto2,
    val playerStats: List<PlayerStatDto>,
    val competitionStats: Any,
)
