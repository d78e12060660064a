package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Module subtypes for the comparator team, comparator tabs and ticketing modules, each holding
// the same module fields and passing its own module type to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(val type: String) {
    /**
     * Every field is nullable with no default, so a generated Moshi adapter reads an absent key as
     * null instead of failing. The module type is not a constructor property: the subclass fixes
     * it as "football_comparator_team", and it is never read from the payload.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTabComparatorTeamDto(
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
    ) : ModuleDto("football_comparator_team")

    /**
     * This has the same fields as the comparator team module. Only the type passed to the base
     * class, "football_tabs_comparator", tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTabsComparatorDto(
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
    ) : ModuleDto("football_tabs_comparator")

    /**
     * The fields match the other two subtypes, and the base type is fixed at "football_ticketing".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTicketingDto(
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
    ) : ModuleDto("football_ticketing")
}
