/*
 * Holds per-page flags: show_rrss and hide_title, both nullable Booleans named as in the JSON.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class PageSettingsDto(
    @Json(name = "show_rrss") val show_rrss: Boolean?,
    @Json(name = "hide_title") val hide_title: Boolean?
)
