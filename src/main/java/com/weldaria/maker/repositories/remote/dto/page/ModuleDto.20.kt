package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Widget DTOs (CTA, image and script) carry the same set of fields and pass a fixed
// type name to the base class constructor.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type") val type: String,
) {

    /**
     * All fields are nullable, so a payload that lacks any of these keys still decodes, and every
     * property must be null-checked. The generated equals and hashCode use only these constructor
     * fields, not the inherited type.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetCtaDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "data")
        val data: DataModuleDto?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "preset")
        val preset: PresetDto?,
        @Json(name = "content")
        val content: String?,
        @Json(name = "state")
        val state: ModuleStateDto?,
        @Json(name = "campaign")
        val campaign: String?,
        @Json(name = "contentType")
        val contentType: String?,
        @Json(name = "wscTags")
        val wscTags: List<String>?,
    ) : ModuleDto("cta")

    /**
     * A data class equals also checks the class, so an image widget never equals a CTA or script
     * widget with identical field values.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetImageDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "data")
        val data: DataModuleDto?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "preset")
        val preset: PresetDto?,
        @Json(name = "content")
        val content: String?,
        @Json(name = "state")
        val state: ModuleStateDto?,
        @Json(name = "campaign")
        val campaign: String?,
        @Json(name = "contentType")
        val contentType: String?,
        @Json(name = "wscTags")
        val wscTags: List<String>?,
    ) : ModuleDto("image")

    /**
     * The type is fixed to "script" through the base constructor and is not taken from these
     * parameters, so every instance reports that type.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetScriptDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "data")
        val data: DataModuleDto?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "preset")
        val preset: PresetDto?,
        @Json(name = "content")
        val content: String?,
        @Json(name = "state")
        val state: ModuleStateDto?,
        @Json(name = "campaign")
        val campaign: String?,
        @Json(name = "contentType")
        val contentType: String?,
        @Json(name = "wscTags")
        val wscTags: List<String>?,
    ) : ModuleDto("script")
}
