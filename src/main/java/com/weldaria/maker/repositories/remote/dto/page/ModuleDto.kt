/*
 * Describes the JSON shape of every page module the remote layer reads, as one sealed hierarchy
 * whose base class holds only a non-null type string. Each subclass passes a fixed string to the
 * ModuleDto constructor, so every instance of that subclass reports the same type, and code
 * holding a ModuleDto can branch on the type string or on the class. Most subclasses repeat the
 * same eleven nullable fields. Others keep a smaller subset, or read data as a list of PlayerDto,
 * GamesItemDto, ClassificationItemDto or OttDto instead of DataModuleDto. Three type strings come
 * from private companion constants, three from public ones, and the rest are literals.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.ott.OttDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.classification.ClassificationItemDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// A JSON-mapped page module; each subclass fixes its own type.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(@Json(name = "type") val type: String) {
    /**
     * Carries the full eleven-field shape used by most modules. Every field is nullable, so with
     * Moshi a payload that omits a key or sends null leaves that property null and the parse still
     * succeeds. The type "categories_tabs" is not among these constructor fields; the class
     * supplies it.
     */
    @JsonClass(generateAdapter = true)
    data class CategoriesTabs(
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
    ) : ModuleDto(type = "categories_tabs")

    /**
     * Keeps only id, subtype and preset. By default Moshi skips JSON names that have no matching
     * property, so data, info, config or other keys sent with a
     * "football_competition_players_filters" module are dropped without error.
     */
    @JsonClass(generateAdapter = true)
    data class FootballBelvoTix(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "preset") val preset: PresetDto?,
    ) : ModuleDto(type = "football_competition_players_filters")

    /**
     * Full eleven-field shape for "football_matches". Data class equals, hashCode and toString
     * cover only these constructor properties, so the inherited type never appears in toString
     * output and never takes part in comparisons between two FootballMatches instances.
     */
    @JsonClass(generateAdapter = true)
    data class FootballMatches(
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
    ) : ModuleDto(type = "football_matches")

    /**
     * Gets its type from the private FOOTBALL_STANDINGS_MODULE_TYPE_DTO constant, so the string
     * lives in the companion rather than here. "football_standings" is a different value from
     * "football_competition_standings" and "football_standings_stats", which other subclasses use
     * for the same field layout.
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
     * Gets its type from the private WSC_VIDEO_MODULE_TYPE_DTO constant. Because that constant is
     * private to ModuleDto, code outside this class cannot refer to it by name and has to read
     * type from an instance or compare the class instead.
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
     * Gets its type "form" from the private FORM_MODULE_TYPE_DTO constant. wscTags here, as in
     * every list field in this file, is nullable: an absent key gives null rather than an empty
     * list, so callers have to handle both null and an empty list.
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
     * Full eleven-field shape for "hero". ModuleDto is sealed, so a Kotlin when over its
     * subclasses can be exhaustive; a new subclass added to this file makes such a when without an
     * else branch stop compiling until the new case is handled.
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
     * Same eleven fields as Hero. Only the class and the type "banner" tell the two apart, so code
     * that maps modules has to match each class on its own.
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
     * The type "football_competition_teams" shares no words with the class name, so anyone looking
     * up this module by the payload's type value must search for the string, not the name.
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

    /**
     * Uses "football_competition_standings", which differs from FootballStandings'
     * "football_standings" even though both classes hold the same eleven fields with the same
     * types.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleClassificationCompetitionDto(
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
    ) : ModuleDto(type = "football_competition_standings")

    /**
     * The "_link" suffix is the only thing separating this type from
     * ModuleTabComparatorPlayerDto's "football_comparator_player"; both classes have identical
     * fields, so changing either string changes which class a given type value corresponds to.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleComparatorPlayerDto(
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
    ) : ModuleDto(type = "football_comparator_player_link")

    /**
     * Same pattern as ModuleComparatorPlayerDto: "football_comparator_team_link" here against
     * "football_comparator_team" in ModuleTabComparatorTeamDto, with identical field sets.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleComparatorTeamDto(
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
    ) : ModuleDto(type = "football_comparator_team_link")

    /**
     * Passes its type positionally to ModuleDto. "football_competition_matches_current_gameweek"
     * is distinct from ModuleFootballMatchesCurrentGameweekDto's
     * "football_matches_current_gameweek" and from the rugby variant
     * "rugby_competition_matches_current_gameweek".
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
     * Type "football_content_competition", paired with ModuleFootballContentDto's
     * "football_content"; the two share all eleven fields and differ only by class and type.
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
     * Type "football_header_competition", paired with ModuleFootballHeaderDto's "football_header";
     * fields are the usual eleven, one annotation per property line.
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

/**
 * Starts at column zero but sits inside ModuleDto's braces, so it is still the nested class
 * ModuleDto.ModuleFaqsDto and part of the sealed hierarchy. Type "faqs", full eleven fields.
 */
@JsonClass(generateAdapter = true)
data class ModuleFaqsDto(@Json(name = "id") val id:String?,
                                 @Json(name = "data") val data: DataModuleDto?,
                                 @Json(name = "subtype") val subtype:String?,
                                 @Json(name = "info") val info: InfoDto?,
                                 @Json(name = "config") val config: ModuleConfigDto?,
                                 @Json(name = "preset") val preset:  PresetDto?,
                                 @Json(name = "content") val content:String?,
                                 @Json(name = "state") val state: ModuleStateDto?,
                                 @Json(name = "campaign") val campaign:String?,
                                 @Json(name = "contentType") val contentType:String?,
                                 @Json(name = "wscTags") val wscTags:List<String>?):ModuleDto(type = "faqs")

/**
 * Also nested in ModuleDto despite its indentation. Type "football_content", which differs from
 * the "content" used by ModuleVenueContentDto and from "rugby_content".
 */
@JsonClass(generateAdapter = true)
data class ModuleFootballContentDto(@Json(name = "id") val id:String?,
                                         @Json(name = "data") val data: DataModuleDto?,
                                         @Json(name = "subtype") val subtype:String?,
                                         @Json(name = "info") val info: InfoDto?,
                                         @Json(name = "config") val config: ModuleConfigDto?,
                                         @Json(name = "preset") val preset:  PresetDto?,
                                         @Json(name = "content") val content:String?,
                                         @Json(name = "state") val state: ModuleStateDto?,
                                         @Json(name = "campaign") val campaign:String?,
                                         @Json(name = "contentType") val contentType:String?,
                                         @Json(name = "wscTags") val wscTags:List<String>?):ModuleDto(type = "football_content")

/**
 * Nested in ModuleDto like the two classes above it. Type "football_header", distinct from
 * "header", "rugby_header" and "football_header_competition".
 */
@JsonClass(generateAdapter = true)
data class ModuleFootballHeaderDto(@Json(name = "id") val id:String?,
                                         @Json(name = "data") val data: DataModuleDto?,
                                         @Json(name = "subtype") val subtype:String?,
                                         @Json(name = "info") val info: InfoDto?,
                                         @Json(name = "config") val config: ModuleConfigDto?,
                                         @Json(name = "preset") val preset:  PresetDto?,
                                         @Json(name = "content") val content:String?,
                                         @Json(name = "state") val state: ModuleStateDto?,
                                         @Json(name = "campaign") val campaign:String?,
                                         @Json(name = "contentType") val contentType:String?,
                                         @Json(name = "wscTags") val wscTags:List<String>?):ModuleDto(type = "football_header")

    data class ModuleFootballList(
        @Json(name = "id") val id: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "content") val content: String?,
        @Json(name = "state") val state: ModuleStateDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "contentType") val contentType: String?
    ) : ModuleDto("football_list")

    /**
     * Full eleven-field shape for "football_matches_current_gameweek"; compare
     * ModuleCompetitionFootballMatchesCurrentGameweekDto, whose type adds "competition_".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleFootballMatchesCurrentGameweekDto(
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
    ) : ModuleDto("football_matches_current_gameweek")

    /**
     * Full eleven-field shape for "football_next_events".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleFootballNextEventsDto(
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
    ) : ModuleDto("football_next_events")

    /**
     * Holds only id; every other key in the module's JSON is skipped. The rugby counterpart
     * ModuleRugbyPlayerBio keeps six fields, so the two bios cannot be handled through one shared
     * shape.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleFootballPlayerBioDto(
        @Json(name = "id") val id: String?
    ) : ModuleDto("football_player_bio")

	/**
	 * Holds only id, for the type "football_player_stats"; any info, config or data sent with it
	 * is not kept.
	 */
	@JsonClass(generateAdapter = true)
	data class ModuleFootballPlayerStatDto(
			@Json(name = "id") val id: String?
	) : ModuleDto("football_player_stats")

	/**
	 * Holds only id, while ModuleRugbySquadTabs also keeps subtype, config and preset for its
	 * "rugby_squad_tabs" type.
	 */
	@JsonClass(generateAdapter = true)
	data class ModuleFootballSquadTabs(
			@Json(name = "id") val id: String?
	) : ModuleDto("football_squad_tabs")

	/**
	 * Full eleven-field shape for the type "gam_app".
	 */
	@JsonClass(generateAdapter = true)
	data class ModuleGamDto(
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
	) : ModuleDto("gam_app")

	/**
	 * Full eleven fields with data read as DataModuleDto, not as a list of GamesItemDto the way
	 * ModuleRugbyCompetitionMatchesDto reads it.
	 */
	@JsonClass(generateAdapter = true)
	data class ModuleGamesDto(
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
	) : ModuleDto("football_matches")

    /**
     * Full eleven-field shape for "highlight".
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

    /**
     * Full eleven-field shape for "latest".
     */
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

//  ==================================MagazineModule=============================================

    @JsonClass(generateAdapter = true)
    data class ModuleMagazineDto(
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
    ) : ModuleDto(
        type = "magazine"
    )

//  ==================================MenuModule=================================================

    @JsonClass(generateAdapter = true)
    data class ModuleMenuDto(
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
    ) : ModuleDto(
        type = "menu"
    )

//  ==================================MyPredictionsModule========================================

    @JsonClass(generateAdapter = true)
    data class ModuleMyPredictionsDto(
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
    ) : ModuleDto(
        type = "football_my_predictions"
    )

    data class ModuleOttDto(
        @Json(name = "id") val id: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "data") val data: List<OttDto>?
    ): ModuleDto("ott")

    /**
     * Type "football_players", with data as DataModuleDto; ModuleRugbyPlayers instead reads data
     * as a list of PlayerDto, so player data arrives in two different shapes depending on the
     * class.
     */
    @JsonClass(generateAdapter = true)
    data class ModulePlayersDto(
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
    ): ModuleDto("football_players")

    /**
     * Type "football_prediction", singular, and distinct from ModuleMyPredictionsDto's
     * "football_my_predictions"; both carry the full eleven fields.
     */
    @JsonClass(generateAdapter = true)
    data class ModulePredictionsDto(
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
    ): ModuleDto("football_prediction")

    data class ModuleRelated(
        @Json(name = "id") val id: String?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "campaign") val campaign: String?,
    ): ModuleDto("related")

    /**
     * Full eleven-field shape for "related_gallery".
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
     * Full eleven-field shape for "related_news".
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
     * Type "related_video" with all eleven fields, while ModuleVideoTeamRelatedDto's
     * "related_video_team" keeps only six.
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

    /**
     * Holds only id and subtype for "rugby_content"; all other keys are skipped.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleRugbyPeltaVioContent(
        @Json(name = "id")
        val id: String?,
        @Json(name = "subtype")
        val subtype: String?
    ) : ModuleDto(type = "rugby_content")

    /**
     * Holds id, subtype and config for "rugby_header", one field more than
     * ModuleRugbyPeltaVioContent.
     */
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
     * Keeps id, subtype, config and preset for "rugby_squad_tabs"; other keys are skipped.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleRugbySquadTabs(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?
    ) : ModuleDto(type = "rugby_squad_tabs")

   data class ModuleRugbyStandingsDto(
       @Json(name = "id") val id: String?,
       @Json(name = "subtype") val subtype: String?,
       @Json(name = "info") val info: InfoDto?,
       @Json(name = "config") val config: ModuleConfigDto?,
       @Json(name = "data") val data: List<ClassificationItemDto>?,
       @Json(name = "campaign") val campaign: String?
   ) : ModuleDto(type = "rugby_standings")

    /**
     * Full eleven-field shape for "sponsors".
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

    /**
     * Full eleven-field shape for "store".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleStore(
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
    ) : ModuleDto(type = "store")

    /**
     * Type "football_standings_stats", a separate value from "football_standings", so the two
     * classes must be handled apart even though their fields match.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleStatsDto(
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
    ) : ModuleDto(type = "football_standings_stats")

    /**
     * Type "football_comparator_player", without the "_link" suffix that ModuleComparatorPlayerDto
     * uses.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTabComparatorPlayerDto(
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
    ) : ModuleDto(type = "football_comparator_player")

    /**
     * Type "football_comparator_team", without the "_link" suffix that ModuleComparatorTeamDto
     * uses.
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
     * Full eleven-field shape for "football_tabs_comparator".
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
     * Full eleven-field shape for "football_ticketing".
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

    /**
     * Full eleven-field shape for "tifo".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTifoDto(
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
    ) : ModuleDto("tifo")

    /**
     * Type "football_leaderboard", which shares no words with the class name; the competition
     * variant below uses "football_competition_leaderboard".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTop10ClubDto(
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
    ) : ModuleDto("football_leaderboard")

    /**
     * Full eleven-field shape for "football_competition_leaderboard".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleTop10CompetitionDto(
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
    ) : ModuleDto("football_competition_leaderboard")

    /**
     * The type value "content" is the same word as the "content" JSON key, but the two are
     * unrelated: the type is fixed by the class, and the content property holds the payload's
     * string.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleVenueContentDto(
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
    ) : ModuleDto("content")

    /**
     * Type "header", distinct from "football_header" and "rugby_header" despite the same eleven
     * fields.
     */
    @JsonClass(generateAdapter = true)
    data class ModuleVenueHeaderDto(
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
    ) : ModuleDto("header")

    /**
     * Has no data, content, state or tags fields, and its type is fixed to "related_video_team".
     */
    @JsonClass(generateAdapter = true)
    data class ModuleVideoTeamRelatedDto(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "campaign") val campaign: String?,
        @Json(name = "info") val info: InfoDto?,
    ) : ModuleDto("related_video_team")

    /**
     * Same three fields as FootballBelvoTix (id, subtype and preset), for the type
     * "rugby_competition_players_filters".
     */
    @JsonClass(generateAdapter = true)
    data class GarlaTra(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "preset") val preset: PresetDto?,
    ) : ModuleDto("rugby_competition_players_filters")

    // Tipo rugby_list — id, subtype, data como lista de jugadores
    @JsonClass(generateAdapter = true)
    data class RugbyList(
        @Json(name = "id") val id: String?,
        @Json(name = "subtype") val subtype: String?,
        @Json(name = "data") val data: List<PlayerDto>?,
        @Json(name = "preset") val preset: PresetDto?,
        @Json(name = "info") val info: InfoDto?,
        @Json(name = "config") val config: ModuleConfigDto?,
        @Json(name = "state") val state: ModuleStateDto?
    ) : ModuleDto(type = "rugby_list")

    /**
     * A singleton object with no fields and the type "unknown". Every reference is the same
     * instance, so both an is-check and an equality check match it; it carries no payload data at
     * all.
     */
    object UnknownModuleDto : ModuleDto(type = "unknown")

    // Tipo accordion — campos: id, data, subtype, info, config, preset, content, state, campaign, contentType, wscTags
    @JsonClass(generateAdapter = true)
    data class GaldaVikDto(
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
    ) : ModuleDto(type = "accordion")

    // Tipo audio — mismos campos que accordion
    @JsonClass(generateAdapter = true)
    data class WidgetAudioDto(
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
    ) : ModuleDto(type = "audio")

    /**
     * Full eleven-field shape for "cta", each annotation on its own line.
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
     * Full eleven-field shape for "image".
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
     * Full eleven-field shape for "script"; content is a nullable string like in every other class
     * here.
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

    /**
     * Takes its type from the public SLIDER constant, so other code can compare a module's type
     * against ModuleDto.SLIDER and always match this class's value.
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
     * Takes its type from the public SUBTITLE constant, unlike WidgetTextDto and WidgetTitleDto,
     * which use literals.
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
     * Takes its type from the public SIGN_IN constant, so "sign_in" is defined in one place shared
     * with any code that reads ModuleDto.SIGN_IN.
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
     * Full eleven-field shape for "text", given as a literal rather than a constant.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetTextDto(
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
    ) : ModuleDto("text")

    /**
     * Full eleven-field shape for "title", given as a literal.
     */
    @JsonClass(generateAdapter = true)
    data class WidgetTitleDto(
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
    ) : ModuleDto("title")

    /**
     * Type "video", distinct from "football_video_wsc" and "related_video".
     */
    @JsonClass(generateAdapter = true)
    data class WidgetVideoDto(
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
    ) : ModuleDto("video")

    /**
     * Holds the type strings that are named constants rather than literals. As const val they are
     * compile-time constants, so nested subclasses can pass them straight to the ModuleDto
     * constructor. Private ones are visible to the nested classes but not outside ModuleDto.
     */
    companion object {

        // Used only by FootballVideoWSC in this file.
        private const val WSC_VIDEO_MODULE_TYPE_DTO = "football_video_wsc"
        // Used only by FootballStandings in this file.
        private const val FOOTBALL_STANDINGS_MODULE_TYPE_DTO = "football_standings"
        // Used only by FormModuleDto in this file.
        private const val FORM_MODULE_TYPE_DTO = "form"

        // Public, so code outside can reach it as ModuleDto.SUBTITLE; WidgetSubtitleDto passes it
        // as its type.
        const val SUBTITLE = "subtitle"
        // Public; WidgetSignInDto passes it as its type.
        const val SIGN_IN = "sign_in"
        // Public; WidgetSliderDto passes it as its type.
        const val SLIDER = "slider"
    }
}
