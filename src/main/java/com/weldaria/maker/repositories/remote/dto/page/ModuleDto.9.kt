package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type string is fixed by each subclass's constructor, not read from the JSON. Every field is
 * nullable, so a missing key becomes null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(val type: String) {

    /**
     * This has the same fields as ModuleLatest and differs only in its type string. A field added
     * here is absent from ModuleLatest unless it is added there too.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleHighlightDto(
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
    ) : ModuleDto("highlight")

    @JsonClass(generateAdapter = true)
    data class ModuleLatest(
        @Json(name = "id") val id: String?,
        @Json(name = "data") val data: DataModuleDto?,
        @Json(name ="subtype") val subtype: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?,
        @Json(name = "wscTags") val wscTags: List<String>?,
    ) : ModuleDto("latest")

    /**
     * Unlike the other two, this has no data or wscTags field, so those keys in its JSON are
     * dropped.
     */
    data class ModuleList(
        @Json(name = "id") val id: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name ="subtype")val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?
    ) : ModuleDto("list")
}
