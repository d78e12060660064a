package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto

/** What a module lists: the filters (categories, tags, metadata, team …) and how many items. */
data class PresetDto(
    @Json(name = "id") val id: String?,
    @Json(name = "limit") val limit: Long?,
    @Json(name = "category") val category: String?,
    @Json(name = "collection") val collection: List<String>?,
    @Json(name = "tagList") val tagList: List<String>?,
    @Json(name = "source") val source: String?,
    @Json(name = "order") val order: String?,
    @Json(name = "latest") val latest: Boolean?,
    @Json(name = "customCollection") val customCollection: List<CustomCollectionCTADto>?,
    @Json(name = "path") val path: String?,
    @Json(name = "format") val format: String?,
    @Json(name = "origin") val origin: String?,
    @Json(name = "team") val team: String?,
    @Json(name = "competition") val competition: String?,
    @Json(name = "teamFilter") val teamFilter: Boolean?,
    @Json(name = "positionFilter") val positionFilter: Boolean?,
    @Json(name = "searcherFilter") val searcherFilter: Boolean?,
    @Json(name = "nationalityFilter") val nationalityFilter: Boolean?,
    @Json(name = "rankings") val rankings: List<String>?,
    @Json(name = "edition") val edition: String?,
    @Json(name = "round") val round: String?,
    @Json(name = "group") val group: String?,
    @Json(name = "eventTypes") val eventTypes: List<String>?,
    @Json(name = "typology") val typology: String?,
    @Json(name = "teams") val teams: List<String>?,
    @Json(name = "season") val season: String? = null
)
