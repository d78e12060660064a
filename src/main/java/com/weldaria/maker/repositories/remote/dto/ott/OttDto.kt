/*
 * Holds one item of a remote JSON response as read by Moshi. Every field is nullable, so a missing
 * or null key gives null instead of a parse error.
 */
package com.weldaria.maker.repositories.remote.dto.ott

import com.squareup.moshi.Json as JsonName

data class OttDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "url") val url: String?,
    @JsonName(name = "live") val live: Boolean?,
    @JsonName(name = "thumbnailUrl") val thumbnailUrl: String?,
    @JsonName(name = "liveEventStartDateTime") val liveEventStartDateTime: String?,
    @JsonName(name = "liveEventEndDateTime") val liveEventEndDateTime: String?
)
