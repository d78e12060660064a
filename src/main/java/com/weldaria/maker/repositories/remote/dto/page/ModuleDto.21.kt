package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Widget module types, each a JSON-mapped data class that passes its fixed type name to the base module.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    val type: String
) {
    /**
     * Every field is nullable, so a JSON object missing any of these keys still decodes, with null
     * in that field. The type is not a constructor parameter, so it never comes from the JSON; it
     * is always SLIDER.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetSliderDto(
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
    ) : ModuleDto(SLIDER)

    /**
     * Same fields as the slider module; the type is always SUBTITLE.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetSubtitleDto(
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
    ) : ModuleDto(SUBTITLE)

    /**
     * Same fields again; the type is always SIGN_IN.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetSignInDto(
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
    ) : ModuleDto(SIGN_IN)

    /**
     * Fixed type names handed to the base class; editing one changes the type every instance of
     * that subclass reports.
     */
    companion object {
        const val SUBTITLE = "subtitle"
        const val SIGN_IN = "sign_in"
        const val SLIDER = "slider"
    }
}
