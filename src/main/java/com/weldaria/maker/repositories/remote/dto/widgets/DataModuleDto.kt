/*
 * Holds the decoded JSON of one widget data module as a single flat Moshi data class. It carries
 * text, timing, media, form, collection, audio, page-link, competition, player and team fields
 * side by side in one type. Nested objects decode through their own DTO types: ImageDto,
 * ThumbnailsDto, FormDto, AudioDto, PageConfigDto, PlayerDto, TeamDto and the rest. Every property
 * is nullable and has no default, so a payload can leave out any key it does not use.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.form.FormDto
import com.weldaria.maker.repositories.remote.dto.navigation.DataCollectionDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataModuleDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "notificationEmail") val notificationEmail: String?,
    @Json(name = "textButton") val textButton: String?,
    @Json(name = "startAt") val startAt: String?,
    @Json(name = "endAt") val endAt: String?,
    @Json(name = "excerpt") val excerpt: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "isStreaming") val isStreaming: Boolean?,
    @Json(name = "alt") val alt: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "height") val height: Int?,
    @Json(name = "width") val width: Int?,
    @Json(name = "thumbnails") val thumbnails: ThumbnailsDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "imageBackground") val imageBackground: ImageDto?,
    @Json(name = "inputs") val inputs: List<FormDto>?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "maxResponsesReached") val maxResponsesReached: Boolean?,
    @Json(name = "maxResponses") val maxResponses: Int?,
    @Json(name = "hideIfResponsesReachMax") val hideIfResponsesReachMax: Boolean?,
    @Json(name = "messageIfResponsesReachMax") val messageIfResponsesReachMax: String?,
    @Json(name = "collection") val collection: List<DataCollectionDto>?,
    @Json(name = "audio") val audio: AudioDto?,
    @Json(name = "campaign") val campaign: String?,
    @Json(name = "identifierProcessed") val identifierProcessed: String?,

    @Json(name = "teamPage") val teamPage: PageConfigDto?,
    @Json(name = "playerPage") val playerPage: PageConfigDto?,
    @Json(name = "page") val page: PageConfigDto?,

    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "player") val player: PlayerDto?,
    @Json(name = "player2") val player2: PlayerDto?,
    @Json(name = "team") val team: TeamDto?,
    @Json(name = "team2") val team2: TeamDto?,
    @Json(name = "liveStartDateTime") val liveStartDateTime: String?,
    @Json(name = "liveEndDateTime") val liveEndDateTime: String?,
    @Json(name = "isHighlight") val isHighlight: Boolean?
)
