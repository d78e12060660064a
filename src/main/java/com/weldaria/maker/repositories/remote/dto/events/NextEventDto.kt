/*
 * Describes one upcoming event with its title, date, type, team and location. Hour, timestamp,
 * primary and secondary have null defaults. Every field, date and timestamp included, is kept as a
 * raw string and is not parsed here.
 */
package com.weldaria.maker.repositories.remote.dto.events

import com.squareup.moshi.Json

data class NextEventDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "team") val team: String?,
    @Json(name = "location") val location: String?,
    @Json(name = "hour") val hour: String? = null,
    @Json(name = "timestamp") val timestamp: String? = null,
    @Json(name = "primary") val primary: String? = null,
    @Json(name = "secondary") val secondary: String? = null
)
