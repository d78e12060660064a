/*
 * Holds a nullable list of ModuleDto parsed from the JSON modules array.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridAreaDto(
    @JsonName(name = "modules") val modules: List<ModuleDto>?
)
