package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass fixes `type` to a constant through the base constructor and never declares it as a
 * JSON field, so a "type" key in the payload is not read into it.
 */
@JsonClass(generateAdapter = true)
abstract sealed class ModuleDto(val type: String) {

	@JsonClass(generateAdapter = true)
	data class ModuleFootballPlayerStatDto(
			@Json(name = "id") val id: String?
	) : ModuleDto("football_player_stats")

	@JsonClass(generateAdapter = true)
	data class ModuleFootballSquadTabs(
			@Json(name = "id") val id: String?
	) : ModuleDto("football_squad_tabs")

	/**
	 * Every field is nullable, so a missing key parses as null instead of failing. The fields
	 * match ModuleGamesDto; only the fixed `type` differs.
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
}
