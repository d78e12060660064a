/*
 * Turns remote games DTOs into the rugby models. Missing strings become empty strings, missing
 * lists become empty lists and missing flags get fixed defaults. toGamesInfo maps the page wrapper
 * and hands each item to toGame. toGame passes nested objects to the extension mappers and both
 * sides to toTeamGame. The object holds no state, so the functions can be called in any order.
 */
package app.team.mapping

import app.content.model.Image
import app.content.model.Thumbnails
import app.mapper2.toCompetition
import app.mapper2.toEdition
import app.mapper2.toGameweek
import app.mapper2.toGroup
import app.mapper2.toPeriod
import app.mapper2.toSeason
import app.mapping3.toVenue
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import rugby.RugbyGamesDataInfo
import rugby.RugbyGamesItem
import rugby.RugbyTeamGames
import rugby.RugbyTicketButton
import rugby.RugbyTicketing

object GamesMapper {

    /**
     * A null total becomes 0 and a null data list becomes an empty list; items keep their order.
     */
    fun toGamesInfo(dataInfo: GamesDataInfoDto): RugbyGamesDataInfo {
        return RugbyGamesDataInfo(
            total = dataInfo.total ?: 0,
            data = dataInfo.data?.map { toGame(it) } ?: emptyList()
        )
    }

    fun toGame(item: GamesItemDto): RugbyGamesItem {
        // Nested objects and both scores stay null when absent. enabledLayout defaults to true.
        // ticketing stays null when absent; when present, its missing urlTarget and button fields
        // become empty.
        return RugbyGamesItem(
            season = item.season?.toSeason(),
            competition = item.competition?.toCompetition(),
            edition = item.edition?.toEdition(),
            group = item.group?.toGroup(),
            homeTeam = item.homeTeam?.let { toTeamGame(it) },
            awayTeam = item.awayTeam?.let { toTeamGame(it) },
            gameweek = item.gameweek?.toGameweek(),
            venue = item.venue?.toVenue(),
            period = item.period?.toPeriod(),
            id = item.id ?: "",
            name = item.name ?: "",
            shortName = item.shortName ?: "",
            slug = item.slug ?: "",
            date = item.time?.let {
                // The date comes from time whenever time is present. item.date is used only when
                // time is null, and a time that fails to parse gives an empty date rather than
                // item.date.
                runCatching {
                    val inputFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                            // The timestamp is read as UTC, while outputFormat uses the device's
                            // default zone, so a time near midnight UTC can land on the
                            // neighbouring day.
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                    val outputFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // parse throws when the text does not begin in the pattern's shape, and
                    // runCatching turns that into the empty result; any text after the seconds is
                    // ignored.
                    val date = inputFormat.parse(it)
                    outputFormat.format(date)
                }.getOrElse { "" }
            } ?: item.date ?: "",
            time = item.time ?: "",
            enabledLayout = item.enabledLayout ?: true,
            homeScore = item.homeScore,
            awayScore = item.awayScore,
            ticketing = item.ticketing?.let { dto ->
                RugbyTicketing(
                    urlTarget = dto.urlTarget ?: "",
                    buttons = dto.buttons?.map { button ->
                        RugbyTicketButton(
                            name = button.name ?: "",
                            buttonUrl = button.buttonUrl ?: ""
                        )
                    } ?: emptyList()
                )
            },
            venueAreaId = item.venueAreaId ?: "",
            venueName = item.venueName ?: ""
        )
    }

    /**
     * Absent strings become empty and ownTeam becomes false. streakGame is copied into a new list,
     * or is empty when absent. A present image goes through s_2.l, and an absent one becomes an
     * Image with every field empty.
     */
    fun toTeamGame(teamGame: TeamGamesDto): RugbyTeamGames {
        return RugbyTeamGames(
            id = teamGame.id ?: "",
            teamMaster = teamGame.teamMaster ?: "",
            name = teamGame.name ?: "",
            shortName = teamGame.shortName ?: "",
            nickname = teamGame.nickname ?: "",
            displayName = teamGame.displayName ?: "",
            slug = teamGame.slug ?: "",
            image = teamGame.image?.let { s_2.l(it) } ?: Image(
                id = "", identifierProcessed = "", alt = "", url = "",
                thumbnail = Thumbnails("", "")
            ),
            shield = teamGame.shield ?: "",
            streakGame = teamGame.streakGame?.map { it } ?: listOf(),
            ownTeam = teamGame.ownTeam ?: false,
            webPageUrl = teamGame.webPageUrl ?: "",
            facebookUrl = teamGame.facebookUrl ?: "",
            twitterUrl = teamGame.twitterUrl ?: "",
            instagramUrl = teamGame.instagramUrl ?: "",
            colorAccent = teamGame.colorAccent ?: ""
        )
    }
}
