/*
 * Top-level factory that returns a TeamGamesDto filled with placeholder values, for code that
 * needs a populated team.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto

/**
 * Unlike emptyMock, most strings echo their property names, ownTeam is null and isClickable is
 * false.
 */
fun TeamGamesDtoMock() = TeamGamesDto(
    id = "id",
    teamMaster = "teamMaster",
    name = "name",
    shortName = "shortName",
    nickname = "nickname",
    displayName = "displayName",
    slug = "slug",
    image = ImageDto.getMock(),
    shield = "shield",
    streakGame = listOf(),
    ownTeam = null,
    webPageUrl = "webPageUrl",
    facebookUrl = "facebookUrl",
    twitterUrl = "twitterUrl",
    instagramUrl = "instagramUrl",
    colorAccent = "",
    palette = BaseColorPaletteDto.mock1,
    isClickable = false
)
