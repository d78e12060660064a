/*
 * Moshi record of a user's interest flags, with one nullable Boolean per content kind (news,
 * videos, galleries, matches, stats and club) plus an id.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class InterestsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "news") val news: Boolean?,
    @Json(name = "videos") val videos: Boolean?,
    @Json(name = "galleries") val galleries: Boolean?,
    @Json(name = "matches") val matches: Boolean?,
    @Json(name = "stats") val stats: Boolean?,
    @Json(name = "club") val club: Boolean?
)
