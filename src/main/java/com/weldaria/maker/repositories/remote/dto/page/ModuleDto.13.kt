package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationItemDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subtype passes a fixed "type" to this constructor, so a module's type comes from its class,
 * not from the payload. Equality, hashCode and toString of the data subclasses cover only their
 * own constructor fields, never type.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type")
    val type: String? = null
) {
    /**
     * Every field is nullable, so callers must handle a missing list or config.
     */
    data class ModuleRugbyCompetitionMatchesDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "data")
        val data: List<GamesItemDto>?,
        @Json(name = "campaign")
        val campaign: String?
    ) : ModuleDto(type = "rugby_competition_matches_current_gameweek")

    /**
     * Standings rows reuse the players' ClassificationItemDto.
     */
    data class ModuleRugbyCompetitionStandingsDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "data")
        val data: List<ClassificationItemDto>?,
        @Json(name = "campaign")
        val campaign: String?
    ) : ModuleDto(type = "rugby_competition_standings")

    @JsonClass(generateAdapter = true)
    data class ModuleRugbyPeltaVioContent(
        @Json(name = "id")
        val id: String?,
        @Json(name = "subtype")
        val subtype: String?
    ) : ModuleDto(type = "rugby_content")

    @JsonClass(generateAdapter = true)
    data class ModuleRugbyPeltaVioHeader(
        @Json(name = "id")
        val id: String?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "config")
        val config: ModuleConfigDto?
    ) : ModuleDto(type = "rugby_header")

    data class ModuleRugbyPlayerBio(
        @Json(name = "id")
        val id: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "preset")
        val preset: PresetDto?,
        @Json(name = "campaign")
        val campaign: String?
    ) : ModuleDto(type = "rugby_player_bio")

    /**
     * Same fields as ModuleRugbyPlayerBio; only the fixed type tells the two apart.
     */
    data class ModuleRugbyPlayerStats(
        @Json(name = "id")
        val id: String?,
        @Json(name = "info")
        val info: InfoDto?,
        @Json(name = "subtype")
        val subtype: String?,
        @Json(name = "config")
        val config: ModuleConfigDto?,
        @Json(name = "preset")
        val preset: PresetDto?,
        @Json(name = "campaign")
        val campaign: String?
    ) : ModuleDto(type = "rugby_player_stats")

}
