package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Module DTOs parsed from page JSON; each subtype passes its module type to the base class.
sealed class ModuleDto(open val type: String) {
    /**
     * Every field is nullable, so Moshi's generated adapter yields null for a missing key instead
     * of failing. The type "content" is set by this class and is never read from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleVenueContentDto(
        @Json(name = "id") val id: String?,
        @Json(name = "data") val data: DataModuleDto?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?,
        @Json(name = "wscTags") val wscTags: List<String>?,
    ) : ModuleDto("content")

    /**
     * Same fields as ModuleVenueContentDto; only the fixed type "header" tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleVenueHeaderDto(
        @Json(name = "id") val id: String?,
        @Json(name = "data") val data: DataModuleDto?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?,
        @Json(name = "wscTags") val wscTags: List<String>?,
    ) : ModuleDto("header")

    /**
     * Has no data, content, state or tags fields, and its type is fixed to "football_header".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleVideoTeamRelatedDto(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "info") val info: InfoDto?,
    ) : ModuleDto("football_header")

    /**
     * Only id, subtype and preset are read; the adapter skips any other keys in the module JSON.
     */
    @JsonClass(generateAdapter = true)
    data class GarlaTra(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "preset") val preset: PresetDto?,
    ) : ModuleDto("rugby_competition_players_filters")
}
