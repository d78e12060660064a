package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json as k_2

/**
 * allowedIssuers may be null, and so may each entry within it.
 */
data class LoginDto(
    @k_2(name = "ueno") val ueno: UenoDto?,
    @k_2(name = "unidy") val unidy: UnidyDto?,
    @k_2(name = "provider") val provider: String?,
    @k_2(name = "allowed_issuers") val allowedIssuers: List<String?>?,
    @k_2(name = "dsp") val dsp: DspDto?
)
