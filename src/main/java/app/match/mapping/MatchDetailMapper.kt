/*
 * Builds the football match detail on top of the shared match mapping: the fields both models have
 * come from the [toMatch] result, while season, competition, edition, period and ticketing are
 * mapped straight from the DTO through DtoMappers. The result therefore carries both the shared
 * conversions and the football model's own parts.
 */
package app.match.mapping

import app.content.model.Image
import app.content.model.Thumbnails
import app.domain.match.MatchDetail
import app.domain.period.MatchDetails
import app.mapper2.toMatch
import app.mapper2.toTeamMatch
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import games.Competition
import playerdetail.Gender
import ui.DtoMappers

/**
 * Maps a match as [toMatch] does, with the football model's parts: a missing team or competition
 * becomes an empty one and a missing period an empty [MatchDetails]. [tags] filters wscTags as in
 * [toMatch].
 */
fun MatchDto.toMatchDetail(tags: String?): MatchDetail {
    // Mapping the base match first keeps the tag filtering and every shared field in one place;
    // the detail copies those values rather than mapping them again.
    val match = toMatch(tags)
    // Unlike competition and period, a missing season, edition or ticketing stays null here; a
    // null source from the base match becomes "".
    return MatchDetail(
        id = match.id,
        slug = match.slug,
        season = season?.let { DtoMappers.seasonToModel(it) },
        competition = competition?.let { DtoMappers.competitionToModel(it) }
            ?: Competition("", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false, true, "", "", "", false, listOf(), "", "", false, "", listOf(), null, null),
        edition = edition?.let { DtoMappers.editionToModel(it) },
        venue = match.venue,
        homeTeam = match.homeTeam ?: TeamMatchDto.getEmptyMock().toTeamMatch(),
        awayTeam = match.awayTeam ?: TeamMatchDto.getEmptyMock().toTeamMatch(),
        homeScore = match.homeScore,
        awayScore = match.awayScore,
        homeFormation = match.homeFormation,
        awayFormation = match.awayFormation,
        details = period?.let { DtoMappers.periodToModel(it) } ?: MatchDetails("", "", "", ""),
        gameTime = match.gameTime,
        enabledLayout = match.enabledLayout,
        date = match.date,
        time = match.time,
        referees = match.referees,
        broadcasters = match.broadcasters,
        name = match.name,
        shortName = match.shortName,
        attendance = match.attendance,
        venueAreaId = match.venueAreaId,
        venueName = match.venueName,
        source = match.source.orEmpty(),
        wscTags = match.wscTags,
        ticketing = ticketing?.let { DtoMappers.ticketingToModel(it) },
    )
}
