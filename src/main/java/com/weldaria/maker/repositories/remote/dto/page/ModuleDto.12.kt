package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass passes a fixed literal as cmsType, so the value comes from the subclass, not from
 * its own parsed fields. Keep the literals distinct, since they are all that tells the three
 * otherwise identical shapes apart.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type") val cmsType: String
) {
    /**
     * Every field is nullable with no default, so a missing key parses as null instead of failing;
     * callers must handle null for each.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleRelatedGalleryDto(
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
    ) : ModuleDto("related_gallery")

    /**
     * Same fields as the gallery module; only cmsType differs.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleRelatedNewsDto(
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
    ) : ModuleDto("related_news")

    /**
     * Same fields as the gallery module; only cmsType differs.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleRelatedVideoDto(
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
    ) : ModuleDto("related_video")

}
