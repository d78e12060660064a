package com.weldaria.maker.repositories.remote.dto.page

import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto
import rt.Json
import rt.JsonClass

// Page module DTOs; each subclass passes its module type to the base class.
@JsonClass(generateAdapter = true)
sealed class ModuleDto(open val type:String) {

/**
 * Every field is nullable, so readers must handle a null id, data or config; the fixed "faqs" type
 * is the only value here that is never null.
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
 * "football_content" is passed to the base class, not declared as a constructor property, so the
 * data-class equals, copy and toString ignore it and compare only the listed fields.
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
 * The fields match the other two modules, so only the class and its fixed "football_header" type
 * tell them apart; equals never matches across subclasses.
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
}
