/*
 * Builds one player's entry for a single stat from a raw match stats item.
 */
package app.rugby.stats

import app.content.model.Image
import app.content.model.Thumbnails
import app.content.toNestedFloatMap
import rugby.RugbyLineupPlayer
import rugby.RugbyPreferredFoot
import rugby.RugbyStatsItemMatch

fun createPlayerStat(stat: RugbyStatsItemMatch, playerTeamSide: RugbyPlayerStat.PlayerTeamSide, category: String, singleStat: String): RugbyPlayerStat {
  val playerStats = toNestedFloatMap(stat.stats)
  // A null parsed map, a missing category or a missing stat key all yield 0f.
  val value = playerStats?.get(category)?.get(singleStat) ?: 0f
  // A missing player is replaced with an empty placeholder, so the result always has a player.
  return RugbyPlayerStat(
    player = stat.player ?: RugbyLineupPlayer(
      "", "", "", "", "", "",
      RugbyPreferredFoot("", ""),
      "", "",
      Image("", "", "", "", Thumbnails("", "")),
      null, null, false
    ),
    value = value,
    playerTeamSide = playerTeamSide
  )
}
