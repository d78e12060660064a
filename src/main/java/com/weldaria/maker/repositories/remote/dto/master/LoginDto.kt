/*
 * Login settings parsed by Moshi: nested ueno, unidy and dsp objects, a provider string and
 * allowed issuers, whose entries may be null.
 */
package com.weldaria.maker.repositories.remote.dto.master

import com.squareup.moshi.Json

data class LoginDto(
    @Json(name = "ueno") val ueno: UenoDto?,
    @Json(name = "unidy") val unidy: UnidyDto?,
    @Json(name = "provider") val provider: String?,
    @Json(name = "allowed_issuers") val allowedIssuers: List<String?>?,
    @Json(name = "dsp") val dsp: DspDto?
)
