/*
 * Builds a fixed sample GenderDto from three string values.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

fun GenderDtoMock() = GenderDto("gender-m", "Men", "male")
