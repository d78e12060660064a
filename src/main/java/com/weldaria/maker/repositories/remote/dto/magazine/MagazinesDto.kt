/*
 * Holds a magazine list reply: a total plus the issues under "data".
 */
package com.weldaria.maker.repositories.remote.dto.magazine

import com.squareup.moshi.Json

data class MagazinesDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<MagazineDto>?
)
