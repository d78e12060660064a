/*
 * Maps one player search hit from JSON, leaving a field null when its key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.search.players

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.squareup.moshi.Json

/**
 * total defaults to 0 and stays mutable, unlike the parsed fields.
 */
data class PlayersSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "image") val image: ImageDto?,
    var total: Int = 0
) : SearchInfoDto()
