/*
 * Bundles standings, their evolution and player stats, with competition stats typed as Any, so
 * readers must cast it.
 */
package rugby

import app.content.model.CommonPlayer
import app.content.model.CommonStandingsItem
import app.teamstats.EvolutionStandings

data class RugbyGarroZa(
	val standings: List<CommonStandingsItem>,
	val evolutionStandings: List<EvolutionStandings>,
	val playerStats: List<CommonPlayer>,
	val competitionStats: Any
)
