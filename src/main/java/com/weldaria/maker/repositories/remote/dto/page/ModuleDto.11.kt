package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.ott.OttDto
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import rt.k_2
import rt.p_2

// Each module variant passes its module type name up to the base class.
@p_2(generateAdapter = true)
sealed class ModuleDto(val type: String) {

    /**
     * Every field is nullable, so a module with missing keys still yields an instance. Unlike the
     * other variants, data is a list of OttDto, not a DataModuleDto.
     */
    data class ModuleOttDto(
        @k_2(name = "id") val id: String?,
        @k_2(name = "info") val info: InfoDto?,
        @k_2(name = "config") val config: ModuleConfigDto?,
        @k_2(name = "data") val data: List<OttDto>?
    ): ModuleDto("ott")

    /**
     * Same fields as ModulePredictionsDto. Only the type passed to the base class,
     * "football_players" here, tells the two apart, so a field changed in one is not changed in
     * the other.
     */
    @p_2(generateAdapter = true)
    data class ModulePlayersDto(
        @k_2(name = "id") val id: String?,
        @k_2(name = "data") val data: DataModuleDto?,
        @k_2(name = "subtype") val subtype: String?,
        @k_2(name = "info") val info: InfoDto?,
        @k_2(name = "config") val config: ModuleConfigDto?,
        @k_2(name = "preset") val preset: PresetDto?,
        @k_2(name = "content") val content: String?,
        @k_2(name = "state") val state: ModuleStateDto?,
        @k_2(name = "campaign") val campaign: String?,
        @k_2(name = "contentType") val contentType: String?,
        @k_2(name = "wscTags") val wscTags: List<String>?,
    ): ModuleDto("football_players")

    @p_2(generateAdapter = true)
    data class ModulePredictionsDto(
        @k_2(name = "id") val id: String?,
        @k_2(name = "data") val data: DataModuleDto?,
        @k_2(name = "subtype") val subtype: String?,
        @k_2(name = "info") val info: InfoDto?,
        @k_2(name = "config") val config: ModuleConfigDto?,
        @k_2(name = "preset") val preset: PresetDto?,
        @k_2(name = "content") val content: String?,
        @k_2(name = "state") val state: ModuleStateDto?,
        @k_2(name = "campaign") val campaign: String?,
        @k_2(name = "contentType") val contentType: String?,
        @k_2(name = "wscTags") val wscTags: List<String>?,
    ): ModuleDto("football_prediction")

    /**
     * Has no data or content field. Its type is always "related".
     */
    data class ModuleRelated(
        @k_2(name = "id") val id: String?,
        @k_2(name = "info") val info: InfoDto?,
        @k_2(name = "subtype") val subtype: String?,
        @k_2(name = "config") val config: ModuleConfigDto?,
        @k_2(name = "preset") val preset: PresetDto?,
        @k_2(name = "campaign") val campaign: String?,
    ): ModuleDto("related")
}
