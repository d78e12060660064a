/*
 * Converts sports DTOs for gameweeks, groups and team game entries into the common models used
 * elsewhere. Null strings become empty strings and null numbers become 0. toGameweek maps each
 * group of its round through toGroup, and toTeamGames fills the team model from the game DTO.
 */
package app.mapping3

import app.common.model.GenderCommon
import app.common.model.TeamCommon
import app.content.model.CommonGameWeekRound
import app.content.model.CommonGameweek
import app.content.model.CommonGroup
import app.content.model.Image
import app.content.model.Thumbnails
import app.mappers3.ModelMappers.toColorPalette
import app.venue.Venue
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto

/**
 * With no round in the DTO, a fixed default round is supplied: "Regular", of type "table", holding
 * the single group "Group A" with letter A and position 1. For example, a DTO with week and round
 * both null maps to week 0 plus that one-group round. A round that is present but has null groups
 * gets an empty group list instead.
 */
fun GameweekDto.toGameweek(): CommonGameweek {
    return CommonGameweek(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        shortName = this.shortName.orEmpty(),
        week = this.week ?: 0,
        round = this.round?.let { r ->
            CommonGameWeekRound(
                id = r.id.orEmpty(),
                name = r.name.orEmpty(),
                type = r.type.orEmpty(),
                groups = r.groups?.map { it.toGroup() } ?: emptyList(),
            )
        } ?: CommonGameWeekRound(
            id = "23539fb9-73c1-4f26-9c84-f830a437ae88",
            name = "Regular",
            type = "table",
            groups = listOf(
                CommonGroup(
                    id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
                    name = "Group A",
                    letter = "A",
                    position = 1,
                ),
            ),
        ),
    )
}

/**
 * Null id, name or letter become empty strings, and a null position becomes 0, the same default a
 * missing week gets in toGameweek.
 */
fun GroupDto.toGroup(): CommonGroup {
    return CommonGroup(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        letter = this.letter.orEmpty(),
        position = this.position ?: 0,
    )
}

/**
 * Fields that TeamGamesDto does not carry are set to empty strings, empty lists or blank models.
 * mainTeam is always false, and palette stays null when the DTO has none. Missing ownTeam and
 * isClickable default to false.
 */
fun TeamGamesDto.toTeamGames(): TeamCommon {
    // teamMaster is passed through unchanged, and colorAccent falls back to an empty string. When
    // the DTO has no image, a blank Image with empty thumbnails is used, and headerImage is always
    // that blank Image.
    return TeamCommon(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        shortName = this.shortName.orEmpty(),
        nickname = this.nickname.orEmpty(),
        displayName = this.displayName.orEmpty(),
        street = "",
        postalCode = "",
        venue = Venue("", "", ""),
        foundationDate = "",
        shield = this.shield.orEmpty(),
        slug = this.slug.orEmpty(),
        shieldUrl = "",
        image = this.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
        teamMaster = this.teamMaster,
        mainTeam = false,
        gender = GenderCommon("", "", ""),
        headerImage = Image("", "", "", "", Thumbnails("", "")),
        streakGame = this.streakGame ?: emptyList(),
        stats = emptyList(),
        webPageUrl = this.webPageUrl.orEmpty(),
        facebookUrl = this.facebookUrl.orEmpty(),
        instagramUrl = this.instagramUrl.orEmpty(),
        twitterUrl = this.twitterUrl.orEmpty(),
        venueAreaId = "",
        venueName = "",
        colorAccent = this.colorAccent ?: "",
        palette = this.palette?.toColorPalette(),
        ownTeam = this.ownTeam ?: false,
        isClickable = this.isClickable ?: false,
        wscTags = emptyList(),
        city = "",
        ticketsURL = "",
        storeUrl = "",
        about = "",
    )
}
