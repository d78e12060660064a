/*
 * Describes a page: its name, branding, type and subtype, grids, settings, access control,
 * metadata, url and default flag. Grids falls back to an empty list when its key is absent. Unlike
 * in LayoutDto, metadataCollection here stays nullable and has no default.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PageConfigDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "branding") val branding: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "type") val type: String?,
    @Json(name = "subtype") val subtype: String?,
    @Json(name = "grids") val grids: List<GridDto> = emptyList(),
    @Json(name = "config") val config: PageSettingsDto?,
    @Json(name = "accessControl") val accessControl: AccessControlDto?,
    @Json(name = "metadataCollection") val metadataCollection: List<MetadataDto>?,
    @Json(name = "url") val url: String?,
    @Json(name = "default") val default: Boolean?
)
