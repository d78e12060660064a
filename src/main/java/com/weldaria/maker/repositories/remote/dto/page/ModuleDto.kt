package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import rt.Json
import rt.JsonClass

// A JSON-mapped page module; each subclass fixes its own type.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(@Json(name = "type") val type: String) {
    /**
     * Every field is nullable, so an absent or null key decodes to null instead of failing. The
     * type is a constant passed to the parent, not one of this class's own fields.
     */
    @JsonClass(generateAdapter = true)
    data class CategoriesTabs(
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
    ) : ModuleDto(type = "categories_tabs")

    /**
     * The type string ends in "_filters", unlike the class name. Only id, subtype and preset are
     * mapped for this module.
     */
    @JsonClass(generateAdapter = true)
    data class FootballBelvoTix(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "preset") val preset: PresetDto?,
    ) : ModuleDto(type = "football_competition_players_filters")

    /**
     * Same field set as CategoriesTabs; only the fixed type differs.
     */
    @JsonClass(generateAdapter = true)
    data class FootballMatches(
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
    ) : ModuleDto(type = "football_matches")
}
