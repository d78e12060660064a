package com.weldaria.maker.repositories.remote.dto.players.h2h

import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.squareup.moshi.Json as k_2

/**
 * Every field is nullable with no default, so consumers must handle any of them being absent;
 * lastGames may also contain null entries.
 */
data class H2hMatchDto(
    @k_2(name = "teamA")
    val teamA: TeamMatchDto?,
    @k_2(name = "teamB")
    val teamB: TeamMatchDto?,
    @k_2(name = "playedGames")
    val playedGames: Int?,
    @k_2(name = "homeGamesWon")
    val homeGamesWon: List<Int>?,
    @k_2(name = "awayGamesWon")
    val awayGamesWon: List<Int>?,
    @k_2(name = "wonGames")
    val wonGames: List<Int>?,
    @k_2(name = "lostGames")
    val lostGames: List<Int>?,
    @k_2(name = "drawnGames")
    val drawnGames: List<Int>?,
    @k_2(name = "earliestGame")
    val earliestGame: MatchDto?,
    @k_2(name = "lastGames")
    val lastGames: List<MatchDto?>?
)
