/*
 * Describes a venue with its name, city, a linked venue id and an image.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class VenueDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "linkedVenueId") val linkedVenueId: String?,
    @Json(name = "image") val image: ImageDto?
)

/**
 * Builds a fixed sample VenueDto. Its linkedVenueId is empty and its image comes from
 * ImageDto.getMock().
 */
fun VenueDtoMock() = VenueDto("venue-sample", "Sample Ground", "Sample City", "", ImageDto.getMock())
