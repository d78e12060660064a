/*
 * Supplies a filled-in sample standings row. The JvmName annotation fixes the name of the class
 * that Java callers use to reach this top-level function.
 */
@file:JvmName("ClassificationItemDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDtoMock

/**
 * The figures agree with each other: won 14 + drawn 13 + lost 11 = played 38, 14 × 3 + 13 = 55
 * points, and goalsFor 43 − goalsAgainst 56 = goalDifference −13.
 */
fun ClassificationItemDtoMock(): ClassificationItemDto = ClassificationItemDto(
    id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    gameweek = GameweekDto.mock,
    group = GroupDto.mock,
    qualify = QualifyDtoMock(),
    qualifyMethod = QualifyDtoMock(),
    caption = CaptionDtoMock(),
    team = TeamGamesDtoMock(),
    played = 38,
    points = 55f,
    won = 14,
    drawn = 13,
    lost = 11,
    goalsFor = 43,
    goalsAgainst = 56,
    goalDifference = -13,
    pointsFor = 43,
    pointsAgainst = 56,
    position = 8,
    previousPosition = 6,
    triesFor = 59,
    triesAgainst = 44,
    differential = 8,
)
