package com.weldaria.maker.repositories.remote.dto.video

import com.squareup.moshi.Json as k_2

/**
 * Only data is non-null; total may be null independently of it.
 */
class VideoListDto (
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<VideoDto>,
)
