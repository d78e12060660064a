/*
 * Describes how a module is drawn: its card designs, colours, legend, position, font size, title
 * alignment, content direction and whether the all tab is hidden. Every field is a nullable string
 * except showLegend and hideAllTab, which are Booleans, and colors, which is a ColorsDto. The
 * fields color_1 to color_3, title_color and subtitle_color keep their JSON key names. Only key
 * has a null default.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class ModuleConfigDto(
    @Json(name = "distribution") val distribution: String?,
    @Json(name = "cardDesign") val cardDesign: String?,
    @Json(name = "featuredCardDesign") val featuredCardDesign: String?,
    @Json(name = "listCardDesign") val listCardDesign: String?,
    @Json(name = "design") val design: String?,
    @Json(name = "showLegend") val showLegend: Boolean?,
    @Json(name = "colorStyle") val colorStyle: String?,
    @Json(name = "color_1") val color_1: String?,
    @Json(name = "color_2") val color_2: String?,
    @Json(name = "color_3") val color_3: String?,
    @Json(name = "title_color") val title_color: String?,
    @Json(name = "subtitle_color") val subtitle_color: String?,
    @Json(name = "colors") val colors: ColorsDto?,
    @Json(name = "position") val position: String?,
    @Json(name = "fontSize") val fontSize: String?,
    @Json(name = "titleAlignment") val titleAlignment: String?,
    @Json(name = "contentDirection") val contentDirection: String?,
    @Json(name = "hideAllTab") val hideAllTab: Boolean?,
    @Json(name = "key") val key: String? = null
)
