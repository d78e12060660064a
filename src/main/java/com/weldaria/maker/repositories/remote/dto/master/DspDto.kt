package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json as k_2

/**
 * Every property is nullable. The name string uses snake_case, as in profile_url.
 */
data class DspDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "profile_url") val profileUrl: String?
)
