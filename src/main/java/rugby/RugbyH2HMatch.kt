/*
 * Holds a head-to-head record between two teams: game counts, outcome lists, the earliest game and
 * the last games.
 */
package rugby

data class RugbyH2HMatch (
    val teamA: RugbyTeamMatch?,
    val teamB: RugbyTeamMatch?,
    val playedGames: Int?,
    val homeGamesWon: List<Int>?,
    val awayGamesWon: List<Int>?,
    val wonGames: List<Int>?,
    val lostGames: List<Int>?,
    val drawnGames: List<Int>?,
    val earliestGame: RugbyMatch?,
    val lastGames: List<RugbyMatch>?
)
