/*
 * Wraps a single nullable gender string read from JSON by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class ExtraMetadataDto(
    @JsonName(name = "gender") val gender: String?
)
