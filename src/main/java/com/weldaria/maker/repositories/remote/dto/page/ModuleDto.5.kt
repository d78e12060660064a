package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import rt.Json
import rt.JsonClass

// Page module variants, each bound to the module type it passes to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto (
    val type: String?
) {
    /**
     * The type is fixed by the argument passed to the base class and is not a constructor field,
     * so every instance reports "football_competition_matches_current_gameweek". Every field is
     * nullable, so a key missing from the payload leaves that field null.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleCompetitionFootballMatchesCurrentGameweekDto(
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
        val wscTags: List<String>?
    ) : ModuleDto("football_competition_matches_current_gameweek")

    /**
     * This has the same fields as the current-gameweek module, and only the fixed type differs.
     * Because type sits outside the primary constructor, it is left out of equals, hashCode, copy
     * and toString.
     */
    @JsonClass(generateAdapter = true)
    data class ModulePeltaRelContentDto(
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
        val wscTags: List<String>?
    ) : ModuleDto("football_content_competition")

    /**
     * This type is always "football_header_competition", and copy cannot change it.
     */
    @JsonClass(generateAdapter = true)
    data class ModulePeltaRelHeaderDto(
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
        val wscTags: List<String>?
    ) : ModuleDto("football_header_competition")

}
