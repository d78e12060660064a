/*
 * Holds grid settings parsed by Moshi, nesting StylesDto and a list of GridConfigAreaDto. Every
 * value is nullable, including the nested objects and the list.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

data class GridConfigDto(
    @JsonName(name = "styles") val styles: StylesDto?,
    @JsonName(name = "fullWidth") val fullWidth: Boolean?,
    @JsonName(name = "isContent") val isContent: Boolean?,
    @JsonName(name = "areas") val areas: List<GridConfigAreaDto>?,
    @JsonName(name = "accessibleTextMode") val accessibleTextMode: String?
)
