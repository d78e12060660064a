/*
 * Search response split into news, galleries, players and videos sections, each parsed by its own
 * info type.
 */
package com.weldaria.maker.repositories.remote.dto.search

import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchInfoDto
import com.squareup.moshi.Json as JsonName

/**
 * A section missing from the JSON becomes null rather than failing the parse, so callers check
 * each one.
 */
data class SearchDto(
    @JsonName(name = "news") val news: NewsSearchInfoDto?,
    @JsonName(name = "galleries") val galleries: GalleriesSearchInfoDto?,
    @JsonName(name = "players") val players: PlayersSearchInfoDto?,
    @JsonName(name = "videos") val videos: VideosSearchInfoDto?
)
