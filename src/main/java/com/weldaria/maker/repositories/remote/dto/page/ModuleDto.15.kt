package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each module has a fixed type string. Subclasses pass it to this constructor and take no type
 * parameter, so the value comes from the subclass chosen, not from the JSON body.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type") val type: String,
) {

    /**
     * Every field is nullable, so a missing or null key decodes to null instead of failing the
     * whole module. The fields match the other two variants; only the type "store" differs.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleStore(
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
    ) : ModuleDto(type = "store")

    /**
     * Same fields as ModuleStore, with the type fixed to "football_standings_stats".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleStatsDto(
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
    ) : ModuleDto(type = "football_standings_stats")

    /**
     * Same fields again, with the type fixed to "football_comparator_player".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTabComparatorPlayerDto(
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
    ) : ModuleDto(type = "football_comparator_player")
}
