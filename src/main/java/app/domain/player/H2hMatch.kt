/*
 * Holds head-to-head figures: a played-game count, five integer lists, and the latest match
 * details.
 */
package app.domain.player

import app.domain.match.MatchDetail

data class H2hMatch(
    val playedGames: Int,
    val homeGamesWon: List<Int>,
    val awayGamesWon: List<Int>,
    val wonGames: List<Int>,
    val lostGames: List<Int>,
    val drawnGames: List<Int>,
    val lastGames: List<MatchDetail>
)
