/*
 * Holds one player's optional stat value together with the team side it belongs to.
 */
package app.rugby.stats

import app.domain.tabs.TeamType
import rugby.RugbyLineupPlayer

data class RugbyBarDataStatPlayerModel(
  val value: Float?,
  val player: RugbyLineupPlayer?,
  val teamType: TeamType
)
