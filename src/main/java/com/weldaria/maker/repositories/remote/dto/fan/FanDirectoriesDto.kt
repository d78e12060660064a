/*
 * Holds a fan directory list reply: a total plus the directories under "data".
 */
package com.weldaria.maker.repositories.remote.dto.fan

import com.squareup.moshi.Json

data class FanDirectoriesDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<FanDirectoryDto>?
)
