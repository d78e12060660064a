/*
 * Pairs a non-null total count with a non-null list of nationalities.
 */
package com.weldaria.maker.repositories.remote.dto.players.detailplayer

data class NationalitiesDto(
    val total: Int,
    val data: List<NationalityDto>,
)
