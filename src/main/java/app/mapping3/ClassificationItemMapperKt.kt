package app.mapping3

import app.onboarding.mapper.toGender
import app.content.model.CommonCompetition
import app.content.model.CommonEdition
import app.content.model.CommonGamesItem
import app.content.model.CommonPeriod
import app.content.model.CommonSeason
import app.content.model.CommonTicketButton
import app.content.model.CommonTicketing
import app.content.model.GameList
import app.content.model.Image
import app.content.model.LinkTarget
import app.content.model.Thumbnails
import com.google.android.gms.common.internal.ImageMapper
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto
import com.weldaria.maker.repositories.remote.dto.widgets.ButtonDto
import app.domain.grid.ButtonHeader
import app.domain.grid.PageRef
import app.common.model.GenderCommon
import app.content2.ButtonPage

/**
 * Only a target of exactly "_self" opens in place. Null, empty or any other value maps to
 * EXTERNAL.
 */
fun toButton(buttonDto: ButtonDto): ButtonPage {
    return ButtonPage(
        buttonDto.name ?: "",
        buttonDto.page ?: "",
        buttonDto.source ?: "",
        buttonDto.url ?: "",
        if (buttonDto.target == "_self") LinkTarget.SELF else LinkTarget.EXTERNAL,
        buttonDto.position ?: "",
        buttonDto.type ?: ""
    )
}

// Returns null when the button has no usable target or its source is unknown.
fun toLink(buttonDto: ButtonDto): ButtonHeader? {
    try {
        // Checked before the url/page test, so "none" yields null even when a url or page is
        // present.
        if (buttonDto.source == "none") {
            return null
        }
        // At least one of url or page must be non-empty. Which one is used depends only on source.
        if (buttonDto.url.isNullOrEmpty() && buttonDto.page.isNullOrEmpty()) {
            return null
        }
        val name = buttonDto.name ?: ""
        // An unrecognised source throws here, and the catch below turns that into a null result.
        val pageRef: PageRef = when (buttonDto.source) {
            "page" -> PageRef.PageRefId(buttonDto.page ?: "", 0)
            "url" -> PageRef.PageRefText(buttonDto.url ?: "")
            else -> throw Exception()
        }
        return ButtonHeader(name, pageRef, buttonDto.type ?: "")
    } catch (unused: Throwable) {
        return null
    }
}

/**
 * One item per DTO, in input order. An empty list gives an empty GameList.
 */
fun toGameList(list: List<GamesItemDto>): GameList {
    val items = list.map { dto ->
        val period = dto.period
        val commonPeriod = if (period != null) {
            CommonPeriod(period.id ?: "", period.name ?: "", period.shortName ?: "", period.type ?: "")
        } else {
            null
        }
        val ticketing = dto.ticketing
        val commonTicketing = if (ticketing != null) {
            CommonTicketing(
                ticketing.urlTarget ?: "",
                ticketing.buttons?.map { button ->
                    CommonTicketButton(button.name ?: "", button.buttonUrl ?: "")
                } ?: emptyList()
            )
        } else {
            null
        }
        val season = dto.season
        val commonSeason = if (season != null) {
            CommonSeason(season.id ?: "", season.name ?: "")
        } else {
            null
        }
        val competition = dto.competition
        val commonCompetition = if (competition != null) {
            val image = competition.image
            val competitionImage = if (image != null) {
                ImageMapper.toImage(image)
            } else {
                // A missing image becomes an Image of empty strings, so the competition always
                // carries one.
                Image("", "", "", "", Thumbnails("", ""))
            }
            val gender = competition.gender
            val competitionGender = if (gender != null) {
                toGender(gender)
            } else {
                // A missing gender becomes a placeholder built from the literal strings "id",
                // "name" and "type".
                GenderCommon("id", "name", "type")
            }
            // Missing flags default to false, except enabledPeltaRel, which defaults to
            // true.
            CommonCompetition(
                competition.id ?: "",
                competition.name ?: "",
                competition.category ?: "",
                competitionImage,
                competitionGender,
                competition.competitionMaster ?: "",
                competition.main ?: false,
                competition.enabledPeltaRel ?: true,
                competition.slug ?: "",
                competition.seoTitle ?: "",
                competition.seoDescription ?: "",
                competition.hasSponsors ?: false,
                competition.sponsors ?: emptyList(),
                competition.sponsorsColorFormat ?: "",
                competition.layout ?: "",
                competition.enabledLayout ?: false,
                competition.source ?: ""
            )
        } else {
            null
        }
        val edition = dto.edition
        val commonEdition = if (edition != null) {
            CommonEdition(edition.id ?: "", edition.name ?: "")
        } else {
            null
        }
        // Scores and enabledLayout pass through unchanged and may stay null. Absent nested objects
        // become null, and absent strings become "".
        CommonGamesItem(
            dto.id ?: "",
            dto.slug ?: "",
            dto.gameweek?.let { toGameweek(it) },
            dto.homeTeam?.let { toTeam(it) },
            dto.awayTeam?.let { toTeam(it) },
            dto.homeScore,
            dto.awayScore,
            commonPeriod,
            dto.venueAreaId ?: "",
            dto.enabledLayout,
            dto.date ?: "",
            dto.time ?: "",
            commonTicketing,
            dto.venue?.let { toVenue(it) },
            dto.name ?: "",
            dto.shortName ?: "",
            dto.venueName ?: "",
            commonSeason,
            commonCompetition,
            commonEdition,
            dto.group?.let { toGroup(it) }
        )
    }
    return GameList(items)
}
