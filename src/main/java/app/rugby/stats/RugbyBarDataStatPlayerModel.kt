package app.rugby.stats

import rugby.RugbyLineupPlayer

/**
 * Value and player may each be null; teamType is always required.
 */
data class RugbyBarDataStatPlayerModel(
  val value: Float?,
  val player: RugbyLineupPlayer?,
  val teamType: TeamType
)
