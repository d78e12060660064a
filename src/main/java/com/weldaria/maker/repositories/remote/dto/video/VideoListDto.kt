/*
 * A video list response: a nullable total count plus a data list that must be present.
 */
package com.weldaria.maker.repositories.remote.dto.video

import com.squareup.moshi.Json

class VideoListDto (
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<VideoDto>,
)
