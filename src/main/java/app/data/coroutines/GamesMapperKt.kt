/*
 * Converts game-list DTOs into rugby domain models. toGamesPage maps each item, and toTeamGames
 * builds both of an item's teams. Every null field becomes an empty string, zero, false, an empty
 * list or a fixed default object, so each item is fully populated. Nested conversions go to
 * DtoMapper, StadiumMapperKt and s_2.l. The item's date comes from its time field when one is
 * present.
 */
package app.data.coroutines

import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.games.GamesDataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto
import app.mapper2.DtoMapper
import app.content.model.CommonPeriod as MatchPeriod
import rugby.RugbyCompetition
import rugby.RugbyEdition
import rugby.RugbyGameWeekRound
import rugby.RugbyGamesDataInfo
import rugby.RugbyGamesItem
import rugby.RugbyGameweek
import rugby.RugbyGender
import rugby.RugbyGroup
import rugby.RugbySeason
import rugby.RugbyTeamGames
import rugby.RugbyTicketButton
import rugby.RugbyTicketing
import app.content.model.Image
import images.ImageSize
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.mapping3.StadiumMapperKt
import app.venue.Venue

/**
 * total becomes 0 when null. A null data list gives an empty list, not an error.
 */
fun GamesDataInfoDto.toGamesPage(): RugbyGamesDataInfo {
    return RugbyGamesDataInfo(
        total = this.total?.toInt() ?: 0,
        data = this.data?.map { dto ->
            RugbyGamesItem(
                season = dto.season?.let { DtoMapper.toSeason(it) } ?: RugbySeason("", ""),
                competition = dto.competition?.let { DtoMapper.toCompetition(it) } ?: RugbyCompetition(
                    "", "", "", Image("", "", "", "", ImageSize("", "")),
                    RugbyGender("", "", ""), "", false, false, "", "", "", false, listOf(""), "", "", false, ""
                ),
                edition = dto.edition?.let{ DtoMapper.toEdition(it) } ?: RugbyEdition("", "", false),
                group = dto.group?.let { DtoMapper.toGroup(it) } ?: RugbyGroup("", "", "", null),
                homeTeam = dto.homeTeam?.toTeamGames() ?: RugbyTeamGames(
                    "", "", "", "", "", "", "", Image("", "", "", "", ImageSize("", "")), "", emptyList(),
                    false, "", "", "", "", ""
                ),
                awayTeam = dto.awayTeam?.toTeamGames() ?: RugbyTeamGames(
                    "", "", "", "", "", "", "", Image("", "", "", "", ImageSize("", "")), "", emptyList(),
                    false, "", "", "", "", ""
                ),
                gameweek = dto.gameweek?.let { DtoMapper.toGameweek(it) }
                    ?: RugbyGameweek("", "", "", 2, RugbyGameWeekRound("", "", "", emptyList())),
                venue = dto.venue?.let { StadiumMapperKt.toVenue(it) } ?: Venue("", "", ""),
                period = dto.period?.let { DtoMapper.toPeriod(it) } ?: MatchPeriod("", "", "1T", "PostMatch"),
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty(),
                shortName = dto.shortName.orEmpty(),
                slug = dto.slug.orEmpty(),
                date = dto.time?.let { time ->
                    runCatching {
                        // Formatters are created per item because SimpleDateFormat is not
                        // thread-safe. Only the date and time part is parsed; parse(String)
                        // ignores any trailing text such as a zone suffix.
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        // No time zone is set here, so output uses the JVM default zone. A time
                        // near midnight UTC can therefore give the previous or next day.
                        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                        // A parse failure is caught by runCatching and gives "". Because "" is not
                        // null, the date is then "" and dto.date is not used. dto.date is used
                        // only when time itself is null.
                        outputFormat.format(inputFormat.parse(time)!!)
                    }.getOrDefault("")
                } ?: dto.date.orEmpty(),
                time = dto.time.orEmpty(),
                homeScore = dto.homeScore?.toInt() ?: 0,
                awayScore = dto.awayScore?.toInt() ?: 0,
                enabledLayout = dto.enabledLayout ?: false,
                ticketing = dto.ticketing?.let {
                    // A null ticketing becomes an empty urlTarget with no buttons. A null buttons
                    // list inside a present ticketing also becomes empty.
                    RugbyTicketing(
                        urlTarget = it.urlTarget.orEmpty(),
                        buttons = it.buttons?.map { button ->
                            RugbyTicketButton(
                                name = button.name.orEmpty(),
                                buttonUrl = button.buttonUrl.orEmpty()
                            )
                        }.orEmpty()
                    )
                } ?: RugbyTicketing("", emptyList()),
                venueAreaId = dto.venueAreaId.orEmpty(),
                venueName = dto.venueName.orEmpty()
            )
        }.orEmpty()
    )
}

/**
 * Copies each field with the same defaults: "" for strings, false for ownTeam, and an empty list
 * for streakGame. A missing image becomes an Image whose strings are all empty. A present image is
 * converted by s_2.l.
 */
fun TeamGamesDto.toTeamGames(): RugbyTeamGames {
    return RugbyTeamGames(
        id = this.id.orEmpty(),
        teamMaster = this.teamMaster.orEmpty(),
        name = this.name.orEmpty(),
        shortName = this.shortName.orEmpty(),
        nickname = this.nickname.orEmpty(),
        displayName = this.displayName.orEmpty(),
        slug  = this.slug.orEmpty(),
        image = this.image?.let { s_2.l(it) } ?: Image("", "", "", "", ImageSize("", "")),
        shield = this.shield.orEmpty(),
        streakGame = this.streakGame?.map { it } ?: emptyList(),
        ownTeam = this.ownTeam ?: false,
        webPageUrl = this.webPageUrl.orEmpty(),
        facebookUrl = this.facebookUrl.orEmpty(),
        twitterUrl = this.twitterUrl.orEmpty(),
        instagramUrl = this.instagramUrl.orEmpty(),
        colorAccent = this.colorAccent.orEmpty()
    )
}

/**
 * Turns a stored completion value into a Result: a CompletedWithError becomes a failure carrying
 * its cause, and any other value, null included, becomes a success. The cast to T is unchecked
 * under erasure, so a wrong type fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.unwrap(): Result<T> =
    if (this is CompletedWithError) Result.failure(this.cause) else Result.success(this as T)
