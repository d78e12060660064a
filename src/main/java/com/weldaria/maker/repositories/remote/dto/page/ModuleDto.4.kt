package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass passes its own fixed string as type, so a module's type comes from the class that
 * was built, never from the payload it was parsed from.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type") open val type: String
) {

    /**
     * Every field is nullable with no default, so an absent key parses as null instead of failing;
     * callers must handle null for each field.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleClassificationCompetitionDto(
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
    ) : ModuleDto(type = "football_competition_standings")

    /**
     * Same fields as the standings module; only the fixed type string differs.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleComparatorPlayerDto(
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
    ) : ModuleDto(type = "football_comparator_player_link")

    /**
     * Same fields again, so the fixed type string is the only thing that sets it apart from the
     * player comparator.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleComparatorTeamDto(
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
    ) : ModuleDto(type = "football_comparator_team_link")

}
