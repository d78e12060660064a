package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass passes a fixed type string to this constructor, and none of them maps a "type"
 * JSON field. So type reflects which subclass was built, not anything in the payload. A new module
 * kind needs its own literal here.
 */
@JsonClass(generateAdapter = true)
sealed class ModuleDto(open val type: String?) {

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
     * A single shared instance with no fields, so every unknown module compares equal, and callers
     * can read only its type, "unknown", never an id, data or config.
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

}
