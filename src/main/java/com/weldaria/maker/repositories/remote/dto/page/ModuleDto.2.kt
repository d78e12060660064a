package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Each module variant passes its fixed module type string to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type")
    val type: String,
) {

    /**
     * All properties are nullable, so a key that is missing or null decodes as null instead of
     * failing. The three variants share this same field set and differ only in the type string
     * they pass up.
     */
    @JsonClass(generateAdapter = true)
    data class FootballStandings(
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
    ) : ModuleDto(
        type = FOOTBALL_STANDINGS_MODULE_TYPE_DTO,
    )

    /**
     * type is never taken from a constructor argument here. Every instance of this variant reports
     * "football_video_wsc".
     */
    @JsonClass(generateAdapter = true)
    data class FootballVideoWSC(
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
    ) : ModuleDto(
        type = WSC_VIDEO_MODULE_TYPE_DTO,
    )

    /**
     * For example, any FormModuleDto has type "form", whatever the payload's own "type" key held.
     */
    @JsonClass(generateAdapter = true)
    data class FormModuleDto(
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
    ) : ModuleDto(
        type = FORM_MODULE_TYPE_DTO,
    )


    /**
     * These constants are private, so the type strings are reachable only through type on an
     * instance.
     */
    companion object {

        private const val WSC_VIDEO_MODULE_TYPE_DTO = "football_video_wsc"
        private const val FOOTBALL_STANDINGS_MODULE_TYPE_DTO = "football_standings"
        private const val FORM_MODULE_TYPE_DTO = "form"
    }
}
