package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Nested module types Hero, ModuleBanner and ModuleCarouselClubsDto, each holding
// the module fields and passing its module type to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(open val type: String?) {

    /**
     * No subclass reads type from JSON; each one fixes it through the base constructor, so a
     * parsed Hero always reports "hero" whatever the payload says. Every field is nullable, so a
     * missing key yields null instead of failing the generated adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Hero(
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
    ) : ModuleDto(type = "hero")

    /**
     * Same fields as Hero; only the fixed type "banner" tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleBanner(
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
    ) : ModuleDto(type = "banner")

    /**
     * The fixed type "football_competition_teams" does not follow the class name, so look for it
     * by this string.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleCarouselClubsDto(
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
    ) : ModuleDto(type = "football_competition_teams")

}
