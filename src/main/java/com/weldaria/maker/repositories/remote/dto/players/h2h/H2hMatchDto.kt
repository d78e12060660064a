/*
 * Maps a head-to-head JSON payload through Moshi into two TeamMatchDto sides, integer result lists
 * and MatchDto game records.
 */
package com.weldaria.maker.repositories.remote.dto.players.h2h

import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json

/**
 * Every field is nullable, so absent keys parse as null rather than failing; lastGames may also
 * contain null entries, so callers must check both levels.
 */
data class H2hMatchDto(
    @Json(name = "teamA")
    val teamA: TeamMatchDto?,
    @Json(name = "teamB")
    val teamB: TeamMatchDto?,
    @Json(name = "playedGames")
    val playedGames: Int?,
    @Json(name = "homeGamesWon")
    val homeGamesWon: List<Int>?,
    @Json(name = "awayGamesWon")
    val awayGamesWon: List<Int>?,
    @Json(name = "wonGames")
    val wonGames: List<Int>?,
    @Json(name = "lostGames")
    val lostGames: List<Int>?,
    @Json(name = "drawnGames")
    val drawnGames: List<Int>?,
    @Json(name = "earliestGame")
    val earliestGame: MatchDto?,
    @Json(name = "lastGames")
    val lastGames: List<MatchDto?>?
)
