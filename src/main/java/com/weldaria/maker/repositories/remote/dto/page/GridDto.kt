package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

/** A page row: "tab" grids show config.areas as tabs over areas, others show modules. */
data class GridDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "config") val config: GridConfigDto?,
    @Json(name = "areas") val areas: List<GridAreaDto>?,
    @Json(name = "modules") val modules: List<ModuleDto>?
)
