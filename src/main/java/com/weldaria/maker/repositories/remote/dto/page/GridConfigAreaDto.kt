/*
 * Pairs a nullable id and name read from one entry in a JSON areas array.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridConfigAreaDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "name") val name: String?
)
