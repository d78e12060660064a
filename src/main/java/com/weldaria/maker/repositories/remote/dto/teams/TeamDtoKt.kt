/*
 * Builds a fixed TeamDto filled with placeholder values, taking its nested objects from the mock
 * factories of the venue, gender, image and palette DTOs. @file:JvmName sets the generated JVM
 * class name to TeamDtoKt, so Java code calls this as TeamDtoKt.TeamDtoMock().
 */
@file:JvmName("TeamDtoKt")

package com.weldaria.maker.repositories.remote.dto.teams

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDtoMock

/**
 * Each call builds a new instance. mainTeam is the only field set to null. The list fields get
 * empty lists, and venueAreaId, venueName, ticketsURL, storeUrl and about get empty strings, so
 * code using this mock sees those fields as present but blank rather than null.
 */
fun TeamDtoMock(): TeamDto = TeamDto(
    id = "id",
    name = "name",
    shortName = "shortName",
    nickname = "nickname",
    displayName = "displayname",
    street = "street",
    postalCode = "postalcode",
    venue = VenueDtoMock(),
    foundationDate = "2022-03-17T17:34:00Z",
    shield = "shield",
    shieldUrl = "shieldUrl",
    slug = "slug",
    image = ImageDto.getMock(),
    teamMaster = "teamMaster",
    mainTeam = null,
    gender = GenderDtoMock(),
    headerImage = ImageDto.getMock(),
    streakGame = listOf(),
    stats = listOf(),
    webPageUrl = "webPageUrl",
    facebookUrl = "facebookUrl",
    twitterUrl = "twitterUrl",
    instagramUrl = "instagramUrl",
    venueAreaId = "",
    venueName = "",
    colorAccent = "#333333",
    palette = BaseColorPaletteDto.mock1,
    ownTeam = true,
    isClickable = false,
    wscTags = listOf(),
    editions = listOf(),
    city = "Tukwila, Seattle",
    ticketsURL = "",
    storeUrl = "",
    about = "",
)
