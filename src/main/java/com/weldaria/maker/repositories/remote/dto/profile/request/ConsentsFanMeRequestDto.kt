/*
 * Request body listing the accepted and the rejected consent ids, as strings.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class ConsentsFanMeRequestDto(
    @Json(name = "accepted") val accepted: List<String>?,
    @Json(name = "rejected") val rejected: List<String>?
)
