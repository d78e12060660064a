/*
 * Turns the content server's team payloads into the squad models the app shows. toTeam fills a
 * Team field by field. mapTeamEdition calls toTeam for the nested team and adds the edition's
 * venue and group. map copies a common-model team into the rugby games shape. Nothing is kept
 * between calls, and each function reads only its argument.
 */
package app.data.coroutines

import app.common.model.TeamCommon
import app.content.model.Image
import app.content.model.Thumbnails
import app.football.squad.Team
import app.football.squad.TeamEdition
import app.mapping3.toVenue
import app.mappers3.ModelMappers.toColorPalette
import app.mappers3.ModelMappers.toGroup
import app.teamstats.Group
import app.venue.Venue
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.teams.TeamDto
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import mappers.DtoMappers
import mappers.toTeamStats
import playerdetail.Gender
import rugby.RugbyTeamGames

/** Maps the content server's teams to the football squad's [Team]; each absent field gets "" or an empty value. */
object TeamMapper {

    /**
     * Strings that arrive null become "". Venue, image, header image and gender become objects of
     * empty strings, stats becomes an empty list and the two flags become false. shieldUrl,
     * teamMaster, mainTeam, palette, city, ticketsURL, storeUrl and about stay nullable as
     * received. For the tags: competitionId "c1" with tags ["a", "b"] gives ["c1", "a", "b"], and
     * a null competitionId gives ["", "a", "b"]. Null tags give an empty list whatever
     * competitionId is, so the competition is never added on its own.
     */
    fun toTeam(dto: TeamDto, competitionId: String?): Team = Team(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        shortName = dto.shortName.orEmpty(),
        nickname = dto.nickname.orEmpty(),
        displayName = dto.displayName.orEmpty(),
        street = dto.street.orEmpty(),
        postalCode = dto.postalCode.orEmpty(),
        venue = dto.venue?.toVenue() ?: Venue("", "", ""),
        foundationDate = dto.foundationDate.orEmpty(),
        shield = dto.shield.orEmpty(),
        slug = dto.slug.orEmpty(),
        shieldUrl = dto.shieldUrl,
        image = dto.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        teamMaster = dto.teamMaster,
        mainTeam = dto.mainTeam,
        gender = dto.gender?.let { DtoMappers.toGender(it) } ?: Gender("", "", ""),
        headerImage = dto.headerImage?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        streakGame = dto.streakGame.orEmpty(),
        stats = dto.stats?.map { it.toTeamStats() }.orEmpty(),
        webPageUrl = dto.webPageUrl.orEmpty(),
        facebookUrl = dto.facebookUrl.orEmpty(),
        twitterUrl = dto.twitterUrl.orEmpty(),
        instagramUrl = dto.instagramUrl.orEmpty(),
        venueAreaId = dto.venueAreaId.orEmpty(),
        venueName = dto.venueName.orEmpty(),
        colorAccent = dto.colorAccent.orEmpty(),
        ownTeam = dto.ownTeam ?: false,
        isClickable = dto.isClickable ?: false,
        // As in the other team mappers: the competition ("" when null) leads the DTO's tags.
        wscTags = dto.wscTags?.let { listOf(competitionId ?: "") + it } ?: emptyList(),
        palette = dto.palette?.toColorPalette(),
        city = dto.city,
        ticketsURL = dto.ticketsURL,
        storeUrl = dto.storeUrl,
        about = dto.about,
    )

    /**
     * Passes null as the competition, so a nested team that has tags gets "" as its first tag. A
     * missing team becomes Team.createEmpty(), a missing venue a Venue of three empty strings, and
     * a missing group a Group of empty strings with a null last field. The id falls back to ""
     * like the other strings.
     */
    fun mapTeamEdition(dto: TeamEditionDto): TeamEdition = TeamEdition(
        id = dto.id.orEmpty(),
        team = dto.team?.let { toTeam(it, null) } ?: Team.createEmpty(),
        venue = dto.venue?.toVenue() ?: Venue("", "", ""),
        group = dto.group?.toGroup() ?: Group("", "", "", null),
    )

    /** A game's team (the common model) as the rugby match lists show it; a null teamMaster becomes "". */
    fun map(team: TeamCommon): RugbyTeamGames = RugbyTeamGames(
        id = team.id,
        teamMaster = team.teamMaster.orEmpty(),
        name = team.name,
        shortName = team.shortName,
        nickname = team.nickname,
        displayName = team.displayName,
        slug = team.slug,
        image = team.image,
        shield = team.shield,
        streakGame = team.streakGame,
        ownTeam = team.ownTeam,
        webPageUrl = team.webPageUrl,
        facebookUrl = team.facebookUrl,
        twitterUrl = team.twitterUrl,
        instagramUrl = team.instagramUrl,
        colorAccent = team.colorAccent,
    )
}
