/*
 * Builds an EditionDto sample whose competition comes from CompetitionDtoMock.
 */
@file:JvmName("EditionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

fun EditionDtoMock() : EditionDto{
    return EditionDto(
        "id",
        "name",
        CompetitionDtoMock()
    )
}
