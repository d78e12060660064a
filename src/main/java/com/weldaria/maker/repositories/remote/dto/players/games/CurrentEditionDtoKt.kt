/*
 * Returns a new CurrentEditionDto sample with fixed values on each call.
 */
@file:JvmName("CurrentEditionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

fun CurrentEditionDtoMock(): CurrentEditionDto {
    return CurrentEditionDto("", "")
}
