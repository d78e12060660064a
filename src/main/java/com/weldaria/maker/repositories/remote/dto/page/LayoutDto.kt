/*
 * Describes a layout's name, type, branding and rows. Grids and metadataCollection fall back to
 * empty lists when their keys are absent, so they need no null checks.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto

data class LayoutDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "branding") val branding: BrandingsDto?,
    @Json(name = "type") val type: String?,
    @Json(name = "grids") val grids: List<GridDto> = emptyList(),
    @Json(name = "metadataCollection") val metadataCollection: List<MetadataDto> = emptyList()
)
