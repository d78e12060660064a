/*
 * Converts the remote sports DTOs into the app's domain models, with one mapping function per DTO
 * type gathered in a stateless object. Most nullable DTO fields are resolved here: strings fall
 * back to empty, counts and scores to 0, booleans to false except enabledPeltaRel, and lists to
 * empty. Nested objects fall back either to models built from empty values or to fixed literal
 * values, and a few stay null. The list-level mappers (calendar, games info, tickets) send every
 * item through gamesItemToModel, which in turn calls the season, competition, edition, team,
 * gameweek, period and ticketing mappers, so a change to any of those reaches every list result.
 */
package ui

import app.content.model.Image
import app.content.model.Thumbnails
import app.football.squad.Position
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import app.teamstats.Group
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.quavilor.QuaviLorPetitionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketingDto
import com.weldaria.maker.repositories.remote.dto.players.games.TicketsDataDto
import playerdetail.Gender
import playerdetail.PreferredFoot
import quavilor.QuaviLor
import quavilor.QuaviLorPetition
import quavilor.QuaviLorPlayer
import mappers.classification.toGroupModel
import mappers.playerdetail.toGender
import mappers.playerdetail.toModel
import games.CalendarCompetition
import games.ClassificationTeam
import games.Competition
import games.Edition
import games.GameSlot
import games.GamesFilter
import games.GamesInfo
import games.GamesItem
import games.GamesWithTickets
import app.domain.period.MatchDetails
import games.Season
import games.TicketsData
import app.venue.Venue
import kv.GameDateTime

/**
 * Mapeo DTO -> Modelo.
 */
object DtoMappers {

    /** CompetitionDto -> Competition */
    fun competitionToModel(
        dto: CompetitionDto
    ): Competition {
        // Null booleans fall back differently: enabledPeltaRel defaults to true, every other
        // flag to false. editions is always empty whatever the DTO holds. currentEditionName and
        // currentEditionId stay null when currentEdition is absent.
        return Competition(
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            category = dto.category.orEmpty(),
            image = dto.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
            gender = dto.gender?.toGender() ?: Gender("", "", ""),
            competitionMaster = dto.competitionMaster.orEmpty(),
            main = dto.main ?: false,
            enabledPeltaRel = dto.enabledPeltaRel ?: true,
            slug = dto.slug.orEmpty(),
            seoTitle = dto.seoTitle.orEmpty(),
            seoDescription = dto.seoDescription.orEmpty(),
            hasSponsors = dto.hasSponsors ?: false,
            sponsors = dto.sponsors.orEmpty(),
            sponsorsColorFormat = dto.sponsorsColorFormat.orEmpty(),
            layout = dto.layout.orEmpty(),
            enabledLayout = dto.enabledLayout ?: false,
            source = dto.source.orEmpty(),
            editions = emptyList(),
            currentEditionName = dto.currentEdition?.name,
            currentEditionId = dto.currentEdition?.id
        )
    }

    /** EditionDto -> Edition */
    fun editionToModel(
        dto: EditionDto
    ): Edition {
        // realId and competitionName both come down to the DTO's own id and name, each an empty
        // string when the DTO value is null.
        val realId = dto.id.orEmpty().ifEmpty { dto.id.orEmpty() }
        val competitionName = dto.name.orEmpty().ifEmpty { dto.name.orEmpty() }

        // When the edition has no competition, a fixed Competition made of literal values is used,
        // not the empty-valued one that gamesItemToModel uses for a missing game competition, so
        // the two paths give different fallbacks. For example, a DTO with id null and name Spring
        // gives an Edition with id empty and name Spring.
        return Edition(
            competition = dto.competition?.let { competitionToModel(it) }
                ?: Competition(
                    id = "18d6fee0-d3bb-4624-b4d2-ac5b16ab498c",
                    name = "Example Championship",
                    category = "Alevín",
                    image = Image.ImageSamples.sample(),
                    gender = Gender(id = "354c48b0-712d-4c1b-abb3-73623203d5c4", name = "Male", type = "male"),
                    competitionMaster = "354c48b0-712d-4c1b-abb3-73623203d5c4",
                    main = true,
                    enabledPeltaRel = true,
                    slug = "example-championship",
                    seoTitle = "Competition Seo Title",
                    seoDescription = "Competition Seo Description",
                    hasSponsors = false,
                    sponsors = listOf("354c48b0-712d-4c1b-abb3-73623203d5c4"),
                    sponsorsColorFormat = "generic",
                    layout = "afa72719-a101-4eec-8e94-6dd2426fcbb0",
                    enabledLayout = true,
                    source = "client",
                    editions = listOf("23"),
                    currentEditionName = null,
                    currentEditionId = null
                ),
            id = realId,
            name = competitionName
        )
    }

    /** GamesDataInfoDto -> CalendarCompetition */
    fun gamesDataInfoToModel(
        dto: GamesDataInfoDto
    ): CalendarCompetition {
        // total is taken from the DTO as given rather than counted from data, so a response with
        // total null and three items maps to total 0 with three games; each item goes through
        // gamesItemToModel.
        return CalendarCompetition(
            total = dto.total ?: 0,
            data = dto.data.orEmpty().map { gamesItemToModel(it) }
        )
    }

    /** GamesInfoDto -> GamesInfo */
    fun gamesInfoToModel(
        dto: GamesInfoDto
    ): GamesInfo {
        // The three buckets are mapped independently with the same item mapper and keep their DTO
        // order; a null bucket becomes an empty list, and total again comes from the DTO, not from
        // the bucket sizes.
        return GamesInfo(
            total = dto.total ?: 0,
            previous = dto.previous.orEmpty().map { gamesItemToModel(it) },
            next = dto.next.orEmpty().map { gamesItemToModel(it) },
            current = dto.current.orEmpty().map { gamesItemToModel(it) }
        )
    }

    /**
     * Maps one game, replacing each missing nested object with a model built mostly from empty
     * strings, zeroes, false and empty lists. There are two exceptions: a missing edition gets the
     * same fixed literal competition that editionToModel uses, and a missing ticketing stays null.
     */
    fun gamesItemToModel(
        dto: GamesItemDto
    ): GamesItem {
        // dateMatch is produced by GameDateTime.from from the raw time and date values, which may
        // be null, while time is also kept on its own as a string that is empty when null. Scores
        // default to 0, so a game with no score data and a 0–0 game map alike.
        return GamesItem(
            season = dto.season?.let { seasonToModel(it) } ?: Season("", ""),
            competition = dto.competition?.let { competitionToModel(it) }
                ?: Competition("", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false, true, "", "", "", false, listOf(), "", "", false, "", listOf(), "", null),
            edition = dto.edition?.let { editionToModel(it) }
                ?: Edition(
                    Competition("18d6fee0-d3bb-4624-b4d2-ac5b16ab498c", "Example Championship", "Alevín", Image.ImageSamples.sample(), Gender("354c48b0-712d-4c1b-abb3-73623203d5c4", "Male", "male"), "354c48b0-712d-4c1b-abb3-73623203d5c4", true, true, "example-championship", "Competition Seo Title", "Competition Seo Description", false, listOf("354c48b0-712d-4c1b-abb3-73623203d5c4"), "generic", "afa72719-a101-4eec-8e94-6dd2426fcbb0", true, "client", listOf("23"), null, null),
                    "",
                    ""
                ),
            group = dto.group?.toGroupModel() ?: Group("", "", "", null),
            homeTeam = dto.homeTeam?.let { teamGamesToModel(it) }
                ?: ClassificationTeam("", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false, "", "", "", "", "", false),
            awayTeam = dto.awayTeam?.let { teamGamesToModel(it) }
                ?: ClassificationTeam("", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false, "", "", "", "", "", false),
            gameweek = dto.gameweek?.let { gameweekToModel(it) }
                ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
            venue = dto.venue?.toModel()
                ?: Venue("", "", ""),
            period = dto.period?.let { periodToModel(it) }
                ?: MatchDetails("", "", "", ""),
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            shortName = dto.shortName.orEmpty(),
            slug = dto.slug.orEmpty(),
            dateMatch = GameDateTime.from(dto.time, dto.date),
            time = dto.time.orEmpty(),
            enabledLayout = dto.enabledLayout ?: false,
            homeScore = dto.homeScore ?: 0,
            awayScore = dto.awayScore ?: 0,
            ticketing = dto.ticketing?.let { ticketingToModel(it) },
            venueAreaId = dto.venueAreaId.orEmpty(),
            venueName = dto.venueName.orEmpty()
        )
    }

    /** TicketsDataDto -> TicketsData */
    fun ticketsDataToModel(
        dto: TicketsDataDto
    ): TicketsData {
        // Unlike gamesItemToModel, where a missing ticketing stays null, each GamesWithTickets
        // entry always gets a GamesFilter, which is empty when ticketing is absent. The fallback
        // GamesItem for a missing games object also carries an empty GamesFilter. Its constructor
        // arguments are positional, so their order must follow the GamesItem parameter list if
        // that changes.
        return TicketsData(
            total = dto.total ?: 0,
            data = dto.data.orEmpty().map { gwt ->
                GamesWithTickets(
                    games = gwt.games?.let { gamesItemToModel(it) } ?: GamesItem(
                        Season("", ""),
                        Competition("", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false, true, "", "", "", false, listOf(), "", "", false, "", listOf(), "", null),
                        Edition(
                            Competition("18d6fee0-d3bb-4624-b4d2-ac5b16ab498c", "Example Championship", "Alevín", Image.ImageSamples.sample(), Gender("354c48b0-712d-4c1b-abb3-73623203d5c4", "Male", "male"), "354c48b0-712d-4c1b-abb3-73623203d5c4", true, true, "example-championship", "Competition Seo Title", "Competition Seo Description", false, listOf("354c48b0-712d-4c1b-abb3-73623203d5c4"), "generic", "afa72719-a101-4eec-8e94-6dd2426fcbb0", true, "client", listOf("23"), null, null),
                            "",
                            ""
                        ),
                        Group("", "", "", null),
                        ClassificationTeam("", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false, "", "", "", "", "", false),
                        ClassificationTeam("", "", "", "", "", "", "", Image("", "", "", "", Thumbnails("", "")), "", emptyList(), false, "", "", "", "", "", false),
                        Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList())),
                        Venue("", "", ""),
                        MatchDetails("", "", "", ""),
                        "", "", "", "", "", "", false, 0, 0, GamesFilter("", listOf()), "", ""
                    ),
                    ticketing = gwt.ticketing?.let { ticketingToModel(it) } ?: GamesFilter("", listOf())
                )
            }
        )
    }

    /** Season (DTO -> Model) */
    fun seasonToModel(
        dto: SeasonDto
    ): Season {
        // Both fields become empty strings when null, the same values as the Season fallback used
        // in gamesItemToModel.
        return  Season(
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty()
            )
    }

    /** TeamGamesDto -> ClassificationTeam */
    fun teamGamesToModel(
        dto: TeamGamesDto
    ): ClassificationTeam {
        // The streak list is passed by position between shield and ownTeam, so it must stay in
        // that slot. map { it } yields a new list with the same elements, or an empty list when
        // the DTO has none. The image goes through s_2.l only when present; otherwise it is an
        // Image of empty strings.
        return ClassificationTeam(
            id = dto.id.orEmpty(),
            teamMaster = dto.teamMaster.orEmpty(),
            name = dto.name.orEmpty(),
            shortName = dto.shortName.orEmpty(),
            nickname = dto.nickname.orEmpty(),
            displayName = dto.displayName.orEmpty(),
            slug = dto.slug.orEmpty(),
            image = dto.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
            shield = dto.shield.orEmpty(),
              dto.streakGame?.map { it } ?: emptyList(),
            ownTeam = dto.ownTeam ?: false,
            webPageUrl = dto.webPageUrl.orEmpty(),
            facebookUrl = dto.facebookUrl.orEmpty(),
            twitterUrl = dto.twitterUrl.orEmpty(),
            instagramUrl = dto.instagramUrl.orEmpty(),
            colorAccent = dto.colorAccent.orEmpty(),
            isClickable = dto.isClickable ?: false
        )
    }

    /** GameweekDto -> Gameweek */
    fun gameweekToModel(
        dto: GameweekDto
    ): Gameweek {
        // The round is built inline here rather than through toGroupModel, and each group's
        // position defaults to 0 when missing. A missing round gives an empty round with no
        // groups, and a missing week gives 0.
        return Gameweek(
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            shortName = dto.shortName.orEmpty(),
            week = dto.week ?: 0,
            round = dto.round?.let { round ->
                GameWeekRound(
                    id = round.id.orEmpty(),
                    name = round.name.orEmpty(),
                    type = round.type.orEmpty(),
                    groups = round.groups.orEmpty().map {
                           (Group(
                                id = it.id.orEmpty(),
                                name = it.name.orEmpty(),
                                letter = it.letter.orEmpty(),
                                position = it.position ?: 0
                            ))
                    }
                )
            } ?: GameWeekRound("", "", "", emptyList())
        )
    }

    /** PeriodDto -> Period */
    fun periodToModel(
        dto: PeriodDto
    ): MatchDetails {
        // Period data maps onto MatchDetails field by field, each empty when null. The same
        // all-empty MatchDetails is what gamesItemToModel uses when the period is missing.
        return MatchDetails(
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            shortName = dto.shortName.orEmpty(),
            type = dto.type.orEmpty()
        )
    }

    /** TicketingDto -> GamesFilter */
    fun ticketingToModel(
        dto: TicketingDto
    ): GamesFilter {
        // A null button list gives a filter with no buttons; urlTarget is empty when null.
        return GamesFilter(
            buttons = dto.buttons.orEmpty().map {
                // Each button's buttonUrl becomes url, so a button with no URL still appears with
                // an empty url, and buttons keep their original order.
                GameSlot(
                    url = it.buttonUrl.orEmpty(),
                    name = it.name.orEmpty()
                )
            },
            urlTarget = dto.urlTarget.orEmpty()
        )
    }

    /**
     * QuaviLorPetitionDto -> QuaviLorPetition
     */
    fun quaviLorToModel(
        dto: QuaviLorPetitionDto
    ): QuaviLorPetition {
        // total comes from the DTO and is 0 when null, and each item keeps a null winnerPlayer
        // when the DTO has none instead of getting a fallback player. Within a present player, a
        // missing preferredFoot becomes an empty PreferredFoot, and a missing position falls back
        // to a Position whose fifth argument is -1 rather than 0. A missing image falls back to an
        // Image whose Thumbnails holds nulls, unlike the empty-string Thumbnails used by the other
        // mappers.
        return QuaviLorPetition(
            total = dto.total ?: 0,
            data = dto.data.orEmpty().map { item ->
                QuaviLor(
                    gameId = item.gameId.orEmpty(),
                    widgetId = item.widgetId.orEmpty(),
                    winnerPlayer = item.winnerPlayer?.let { p ->
                        QuaviLorPlayer(
                            id = p.id.orEmpty(),
                            playerMaster = p.playerMaster.orEmpty(),
                            name = p.name.orEmpty(),
                            nickname = p.nickname.orEmpty(),
                            preferredFoot = p.preferredFoot?.toModel() ?: PreferredFoot("", ""),
                            slug = p.slug.orEmpty(),
                            position = p.position?.toModel() ?: Position(
                                "", "", "", "", -1, "", ""
                            ),
                            image = p.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails(null, null))
                        )
                    }
                )
            }
        )
    }



}
