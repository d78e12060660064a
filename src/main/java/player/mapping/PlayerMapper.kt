/*
 * Converts a detailed player DTO from the remote API into the app's Player2 model, filling most
 * missing values with empty strings, false or placeholder objects. It first builds a PlayerDetail
 * of display-ready values: locale-formatted height and weight, a localized birth date and an age.
 * It then maps the nested stats and squads lists element by element, relying on separate
 * competition, team and position mappers. A null stats or squads list stays null; defaults apply
 * only to the fields of each element.
 */
package player.mapping

import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.getNationalities
import app.content.UnitFormatter
import app.mapping3.DateUtils
import app.format.resolveImageUrlForSize
import rugby.player.image.PlayerImage
import java.time.format.FormatStyle
import app.util.ListUtils
import app.mapper2.toCompetition
import app.mappers.toTeam
import app.mappers.toPosition
import app.mappers.toPositionType
import app.content.model.Image
import app.content.model.Thumbnails
import app.content.model.WallpaperSize
import player.model.Player2
import player.model.PlayerDetail
import player.model.PlayerSocialLinks
import rugby.RugbyCompetition
import rugby.RugbyEdition
import rugby.RugbyGender
import rugby.RugbySquadTeam
import rugby.RugbyStatsCompetition

/**
 * Age is computed from birthDate, or from "" when it is missing. In the detail, a nickname equal
 * to "firstName lastName" is blanked: with firstName Ana and lastName Ruiz, a nickname of "Ana
 * Ruiz" becomes "".
 */
fun DetailPlayerDto.toPlayerDetail(): Player2 {

    // Height and weight are converted to Float before locale formatting and become "" when absent.
    val playerDetail = PlayerDetail(
        height = height?.let { UnitFormatter.formatHeightForLocale(it.toFloat()) } ?: "",
        weight = weight?.let { UnitFormatter.formatWeightForLocale(it.toFloat()) } ?: "",
        debut = debut ?: "",
        nickname = nickname?.let { if (it == "$firstName $lastName") "" else it } ?: "",
        nationality = getNationalities(nationality, secondNationality),
        birthDate = birthDate?.let { DateUtils.formatLocalizedDate(it, FormatStyle.MEDIUM) } ?: "",
        age = DateUtils.getAgeFromBirthDate(birthDate ?: ""),
        country = nationality?.name ?: ""
    )

    // Name prefers nickname, then name, then first and last name joined. Type is always
    // toPositionType(0), whatever the position. The image is resolved at LARGE size after passing
    // through s_2.l, or is "" when there is none. Position prefers singularName over name.
    return Player2(
        id = id ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        name = nickname ?: name ?: "$firstName $lastName",
        type = toPositionType(0),
        image = PlayerImage.PlayerUrlImage(image?.let { resolveImageUrlForSize(s_2.l(it), WallpaperSize.LARGE) } ?: ""),
        position = position?.singularName ?: position?.name,
        stats = stats?.map {
            // A missing competition becomes a placeholder RugbyCompetition of empty strings and
            // false flags, with sponsors as a one-element list holding "". Missing stats become a
            // plain Any().
            RugbyStatsCompetition(
                id = it.id ?: "",
                competition = it.competition?.toCompetition() ?: RugbyCompetition(
                    id = "",
                    name = "",
                    category = "",
                    image = Image(
                        id = "",
                        identifierProcessed = "",
                        alt = "", url = "",
                        thumbnail = Thumbnails("", "")
                    ),
                    gender = RugbyGender("", "", ""),
                    competitionMaster = "",
                    main = false,
                    enabledPeltaRel = false,
                    slug = "",
                    seoTitle = "",
                    seoDescription = "",
                    hasSponsors = false,
                    sponsors = ListUtils.listOf(""),
                    sponsorsColorFormat = "",
                    layout = "",
                    enabledLayout = false,
                    source = ""
                ),
                stats = it.stats ?: Any()
            )
        },
        squads = squads?.map {
            // A missing team or position stays null here. Each edition defaults to "" for id and
            // name and to false for current, and its competition stays null when absent rather
            // than taking the placeholder used for stats.
            RugbySquadTeam(
                id = it.id ?: "",
                team = it.team?.toTeam(),
                position = it.position?.toPosition(),
                editions = it.editions?.map { edition ->
                    RugbyEdition(
                        id = edition.id ?: "",
                        name = edition.name ?: "",
                        current = edition.current ?: false,
                        competition = edition.competition?.toCompetition()
                    )
                }
            )
        },
        playerDetail = playerDetail,
        socialNetworks = PlayerSocialLinks(facebookUrl, twitterUrl, instagramUrl, snapchatUrl, websiteUrl),
        storeLink = storeUrl,
        career = career,
        description = description,
        layout = layout ?: ""
    )
}
