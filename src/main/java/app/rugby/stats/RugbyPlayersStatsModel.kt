/*
 * Builds, for three sections, a map from stat name to the top three players across both teams.
 */
package app.rugby.stats

import rugby.RugbyStatsItemMatch

data class RugbyPlayersStatsModel(
  val stats: Map<String, Map<String, List<RugbyPlayerStat>>>,
) {
  /**
   * Each pair names the raw category to read and the stat key; only the key names the result, so a
   * repeated key in a section keeps the last one, and null team lists count as empty.
   */
  constructor(homeStats: List<RugbyStatsItemMatch>?, awayStats: List<RugbyStatsItemMatch>?) : this(
    stats = listOf(
      "general" to listOf("scoring" to "points", "attack" to "offload", "attack" to "carryDistance", "attack" to "handlingError"),
      "attack" to listOf("attack" to "passes", "attack" to "metresMade", "attack" to "cleanBreak", "attack" to "defenderBeaten", "lineout" to "lineoutThrowsWon"),
      "defence" to listOf("defence" to "totalAttemptedTackles", "defence" to "missedTackle", "defence" to "turnoverWon", "lineout" to "lineoutSteals"),
    ).associate { (category, stats) ->
      category to stats.associate { (statCategory, stat) ->
        val homeStatsList = (homeStats ?: emptyList()).map { homeStat ->
          createPlayerStat(homeStat, RugbyPlayerStat.PlayerTeamSide.HOME, statCategory, stat)
        }
        val awayStatsList = (awayStats ?: emptyList()).map { awayStat ->
          createPlayerStat(awayStat, RugbyPlayerStat.PlayerTeamSide.AWAY, statCategory, stat)
        }
        // Zero and null values are dropped, and the stable value sort keeps name order among ties:
        // A 5, C 7, B 5 gives C, A, B.
        stat to (awayStatsList + homeStatsList)
          .filter { playerStat ->
            (playerStat.value ?: 0f) > 0f
          }
          .sortedWith(PlayerNameComparator())  //first alphabet
          .sortedWith(PlayerValueDescComparator())     // then highest value first
          .take(3) // keep up to 3 players
      }
    }
  )
}
