package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import rt.Json
import rt.JsonClass

// Page module variants (magazine, menu and my predictions). Each one is a data class
// that holds the same page-module fields and passes its own type name to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(
    @Json(name = "type") val type: String?,
) {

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
}
