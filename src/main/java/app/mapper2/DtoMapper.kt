/*
 * Converts nullable remote DTOs for seasons, competitions, editions, periods, groups, teams,
 * lineup players, gameweeks, events and matches into rugby model objects, mostly replacing missing
 * strings with "", missing counters with 0 and missing lists with empty lists. The mappers
 * compose: toMatch calls the season, competition, edition, gameweek, group, period, team and event
 * mappers, while toGameweek and toEventsMatch reach down through toGroup and toEventData. The
 * functions keep no state of their own, so the order of calls does not matter. The DtoMapper
 * object at the end exposes six of them as static methods.
 */
package app.mapper2

import app.broadcasters.Broadcasters
import app.content.model.Image
import app.content.model.Thumbnails
import app.mappers3.ModelMappers.toColorPalette
import app.mapping3.toVenue
import app.venue.Venue
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsDataDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsTypeDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import app.content.model.CommonPeriod as MatchPeriod
import rugby.RugbyCompetition
import rugby.RugbyEdition
import rugby.RugbyEventsData
import rugby.RugbyEventsMatch
import rugby.RugbyEventsType
import rugby.RugbyGameWeekRound
import rugby.RugbyGameweek
import rugby.RugbyGender
import rugby.RugbyGroup
import rugby.RugbyMatch
import rugby.RugbyRefereeItem
import rugby.RugbyReferees
import rugby.RugbyRole
import rugby.RugbySeason
import rugby.RugbyTeamMatch
import rugby.lineup.RugbyLineupPlayer
import wv.withLeadingTag

/**
 * current is always false; the DTO value is never read.
 */
fun EditionDto.toEdition() = RugbyEdition(
    id = this.id ?: "", name = this.name ?: "", current = false
)

/**
 * Both fields fall back to "", so a season missing its id or name cannot be told apart from one
 * whose value is an empty string.
 */
fun SeasonDto.toSeason() = RugbySeason(id = this.id ?: "", name = this.name ?: "")

/**
 * Missing enabledPeltaRel defaults to true, unlike every other boolean here, which defaults
 * to false. A missing image stays null here, while team and player images get an empty
 * placeholder.
 */
fun CompetitionDto.toCompetition() = RugbyCompetition(
    id = this.id ?: "",
    name = this.name ?: "",
    category = this.category ?: "",
    image = this.image?.let { image -> s_2.l(image) },
    gender = this.gender?.toGender(),
    competitionMaster = this.competitionMaster ?: "",
    main = this.main ?: false,
    enabledPeltaRel = this.enabledPeltaRel ?: true,
    slug = this.slug ?: "",
    seoTitle = this.seoTitle ?: "",
    seoDescription = this.seoDescription ?: "",
    hasSponsors = this.hasSponsors ?: false,
    sponsors = this.sponsors ?: emptyList(),
    sponsorsColorFormat = this.sponsorsColorFormat ?: "",
    layout = this.layout ?: "",
    enabledLayout = this.enabledLayout ?: false,
    source = this.source ?: ""
)

/**
 * The result is the shared CommonPeriod model under the MatchPeriod alias, so the same period type
 * is used by toMatch and by toEventData.
 */
fun PeriodDto.toPeriod() = MatchPeriod(
    id = this.id ?: "", name = this.name ?: "", shortName = this.shortName ?: "", type = this.type ?: ""
)

/**
 * position is passed through with no default, so its nullability follows the DTO field, while the
 * three string fields default to "".
 */
fun GroupDto.toGroup() = RugbyGroup(
    id = this.id ?: "", name = this.name ?: "", letter = this.letter ?: "", position = this.position
)

/**
 * A missing image becomes an Image of empty strings with empty Thumbnails rather than null, so
 * team images never need a null check. streakGame is copied element by element into a new list, or
 * is empty when absent, and palette stays null when absent.
 */
fun TeamMatchDto.toTeamMatch() = RugbyTeamMatch(
    id = this.id ?: "",
    teamMaster = this.teamMaster ?: "",
    name = this.name ?: "",
    shortName = this.shortName ?: "",
    nickname = this.nickname ?: "",
    displayName = this.displayName ?: "",
    slug = this.slug ?: "",
    image = this.image?.let { image -> s_2.l(image) } ?: Image("", "", "", "", Thumbnails("", "")),
    shield = this.shield ?: "",
    shieldUrl = this.shieldUrl ?: "",
    streakGame = this.streakGame?.map { it } ?: emptyList(),
    ownTeam = this.ownTeam ?: false,
    webPageUrl = this.webPageUrl ?: "",
    facebookUrl = this.facebookUrl ?: "",
    twitterUrl = this.twitterUrl ?: "",
    instagramUrl = this.instagramUrl ?: "",
    colorAccent = this.colorAccent ?: "",
    palette = this.palette?.toColorPalette(),
    isClickable = this.isClickable ?: false
)

/**
 * Uses the same empty-Image fallback as teams. toEventData calls this for both the related player
 * and the secondary player of an event.
 */
fun LineupPlayerDto.toLineupPlayer() = RugbyLineupPlayer(
    id = this.id ?: "",
    playerMaster = this.playerMaster ?: "",
    name = this.name ?: "",
    nickname = this.nickname ?: "",
    imageMainUrl = this.imageMainUrl ?: "",
    slug = this.slug ?: "",
    image = this.image?.let { image -> s_2.l(image) } ?: Image("", "", "", "", Thumbnails("", "")),
    isClickable = this.isClickable ?: false
)

/**
 * week defaults to 0, which cannot be told apart from a real week numbered zero.
 */
fun GameweekDto.toGameweek() = RugbyGameweek(
    id = this.id ?: "",
    name = this.name ?: "",
    shortName = this.shortName ?: "",
    week = this.week ?: 0,
    round = this.round?.let {
        // Round groups are mapped one by one through toGroup. A missing round becomes a round of
        // three empty strings and no groups instead of null, so round is never null in the result.
        RugbyGameWeekRound(
            id = it.id ?: "",
            name = it.name ?: "",
            type = it.type ?: "",
            groups = it.groups?.map { g -> g.toGroup() } ?: emptyList()
        )
    } ?: RugbyGameWeekRound("", "", "", emptyList())
)

/**
 * toEventData calls this for both the event type and its qualification type.
 */
fun EventsTypeDto.toEventType() = RugbyEventsType(
    id = this.id ?: "", name = this.name ?: "", type = this.type ?: ""
)

/**
 * Nested objects stay null when absent, while minute, second and both scores default to 0. For
 * example, a DTO with minute 23 and no second or scores maps to minute 23, second 0, score 0–0.
 */
fun EventsDataDto.toEventData() = RugbyEventsData(
    id = this.id ?: "",
    type = this.type?.toEventType(),
    qualificationType = this.qualificationType?.toEventType(),
    team = this.team?.toTeamMatch(),
    relatedPlayer = this.relatedPlayer?.toLineupPlayer(),
    secondaryPlayer = this.secondaryPlayer?.toLineupPlayer(),
    period = this.period?.toPeriod(),
    minute = this.minute ?: 0,
    second = this.second ?: 0,
    homeScore = this.homeScore ?: 0,
    awayScore = this.awayScore ?: 0
)

/**
 * total is copied from the DTO rather than computed from the size of data. A response with total 5
 * and a missing data list therefore yields total 5 and an empty list.
 */
fun EventsMatchDto.toEventsMatch() = RugbyEventsMatch(
    total = this.total ?: 0,
    data = this.data?.map { it.toEventData() } ?: emptyList()
)

/**
 * Null strings and booleans become empty or false, but homeScore, awayScore, gameTime and source
 * pass through unchanged, and missing scorer lists stay null rather than empty. A null tags value
 * is passed on as an empty string, and the withLeadingTag call only runs when wscTags is present.
 */
fun MatchDto.toMatch(tags: String?): RugbyMatch = RugbyMatch(
    id = this.id ?: "",
    slug = this.slug ?: "",
    season = this.season?.toSeason(),
    competition = this.competition?.toCompetition(),
    edition = this.edition?.toEdition(),
    gameweek = this.gameweek?.toGameweek(),
    group = this.group?.toGroup(),
    venue = this.venue?.toVenue() ?: Venue("", "", ""),
    homeTeam = this.homeTeam?.toTeamMatch(),
    awayTeam = this.awayTeam?.toTeamMatch(),
    winnerTeam = this.winnerTeam?.toTeamMatch(),
    homeScore = this.homeScore,
    awayScore = this.awayScore,
    homeFormation = this.homeFormation ?: "",
    awayFormation = this.awayFormation ?: "",
    period = this.period?.toPeriod(),
    gameTime = this.gameTime,
    enabledLayout = this.enabledLayout ?: false,
    date = this.date ?: "",
    time = this.time ?: "",
    referees = this.referees?.map {
        // Referee and role are each mapped only when present, so an entry can carry a role with no
        // referee, or the reverse.
        RugbyReferees(
            referee = it.referee?.let { r ->
                RugbyRefereeItem(r.id ?: "", r.name ?: "", r.nickname ?: "")
            },
            role = it.role?.let { role ->
                RugbyRole(role.id ?: "", role.name ?: "", role.type ?: "")
            }
        )
    } ?: emptyList(),
    broadcasters = this.broadcasters?.map {
        // Each of the three logo variants is converted only when present and otherwise stays null.
        // For example, specificLinkUrl "" with a generic link set gives link equal to the generic
        // link and specificLinkUrl "". When both are missing, both fields become "".
        Broadcasters(
            id = it.id ?: "",
            name = it.name ?: "",
            logo = it.logo?.let { image -> s_2.l(image) },
            logoBlack = it.logoBlack?.let { image -> s_2.l(image) },
            logoWhite = it.logoWhite?.let { image -> s_2.l(image) },
            // An empty or missing specific link falls back to the generic one
            link = it.specificLinkUrl?.takeIf { l -> l.isNotEmpty() } ?: it.link ?: "",
            specificLinkUrl = it.specificLinkUrl ?: ""
        )
    } ?: emptyList(),
    name = this.name ?: "",
    shortName = this.shortName ?: "",
    attendance = this.attendance ?: "",
    homeScorers = this.homeScorers?.map { it.toEventData() },
    awayScorers = this.awayScorers?.map { it.toEventData() },
    venueAreaId = this.venueAreaId ?: "",
    venueName = this.venueName ?: "",
    source = this.source,
    wscTags = this.wscTags?.let { withLeadingTag(tags ?: "", it) } ?: emptyList()
)

/**
 * toCompetition calls this for its optional gender, which stays null when the DTO has none.
 */
fun GenderDto.toGender() = RugbyGender(
    id = this.id ?: "", name = this.name ?: "", type = this.type ?: ""
)

/** The mappings above in their static form, for callers that name DtoMapper. */
object DtoMapper {
    // Each wrapper only delegates to the matching extension, so its defaults are identical.
    // @JvmStatic lets Java call DtoMapper.toSeason(dto) directly without going through INSTANCE.
    @JvmStatic fun toSeason(dto: SeasonDto) = dto.toSeason()
    @JvmStatic fun toCompetition(dto: CompetitionDto) = dto.toCompetition()
    @JvmStatic fun toEdition(dto: EditionDto) = dto.toEdition()
    @JvmStatic fun toGroup(dto: GroupDto) = dto.toGroup()
    @JvmStatic fun toGameweek(dto: GameweekDto) = dto.toGameweek()
    // The team, player, event and match mappers have no static wrapper here and can only be called
    // as extensions.
    @JvmStatic fun toPeriod(dto: PeriodDto) = dto.toPeriod()
}
