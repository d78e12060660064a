package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass fixes its own type string through the constructor, so type always comes from the
 * subclass chosen, never from a field of the parsed JSON.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(val type: String) {

    data class ModuleFootballList(
        @Json(name = "id") val id: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?
    ) : ModuleDto("football_list")

    /**
     * Every field is nullable, so an absent key decodes to null instead of failing the whole
     * module; callers must handle null for each.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleFootballMatchesCurrentGameweekDto(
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
        @Json(name = "wscTags") val wscTags: List<String>?
    ) : ModuleDto("football_matches_current_gameweek")

    /**
     * Same fields and JSON names as the current-gameweek module; only the type string differs.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleFootballNextEventsDto(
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
        @Json(name = "wscTags") val wscTags: List<String>?
    ) : ModuleDto("football_next_events")

    /**
     * Only id is declared, so any other keys in this module's payload are not kept.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleFootballPlayerBioDto(
        @Json(name = "id") val id: String?
    ) : ModuleDto("football_player_bio")
}
