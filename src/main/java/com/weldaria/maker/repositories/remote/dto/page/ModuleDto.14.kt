package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationItemDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Page module variants; each subclass passes its module type to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    val type: String
) {
    /**
     * The base "type" is fixed to "rugby_players" by this subclass rather than read from these
     * fields. Every field is nullable, so any of them may be absent or null.
     */
    data class ModuleRugbyPlayers(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "data") val data: List<PlayerDto>?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?,
        @Json(name = "wscTags") val wscTags: List<String>?
    ) : ModuleDto(type = "rugby_players")

    /**
     * Only these four keys are mapped. Any other keys in this module's JSON are skipped when
     * parsing.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleRugbySquadTabs(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?
    ) : ModuleDto(type = "rugby_squad_tabs")

   /**
    * Here "data" holds standings rows as ClassificationItemDto, not the PlayerDto list that
    * rugby_players uses.
    */
   data class ModuleRugbyStandingsDto(
       @Json(name = "id") val id: String?,
       @Json(name = "subtype") val subtype: String?,
       @Json(name = "info") val info: InfoDto?,
       @Json(name = "config") val config: ModuleConfigDto?,
       @Json(name = "data") val data: List<ClassificationItemDto>?,
       @Json(name = "campaign") val campaign: String?
   ) : ModuleDto(type = "rugby_standings")

    /**
     * Here "data" is a single DataModuleDto object, not a list. A JSON array under "data" fails to
     * parse for this type.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleSponsorsDto(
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
    ) : ModuleDto(type = "sponsors")

}
