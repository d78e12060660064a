/*
 * Maps remote squad and player DTOs to domain models. Each field is filled from an ordered chain
 * of fallback DTO fields. Missing text becomes an empty string, a missing total becomes zero and
 * missing data becomes an empty list.
 */
package app.squad

import app.content.model.WallpaperSize
import app.content.toNestedFloatMap
import app.format.resolveImageUrlForSize
import app.mappers.toPositionType
import app.rugby.position.Player2
import com.google.android.gms.common.internal.l
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.SquadDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import rugby.FieldPosition
import playerdetail.Nationality
import rugby.PlayerRole
import rugby.RugbySquad
import rugby.player.image.PlayerImage
import java.util.Locale

fun PlayerDto.toPlayer(): Player2 {
    // The role name is used last and gets its first letter title-cased, so "coach" becomes
    // "Coach". If every source is null, position is null.
    val position     = this.position?.singularName ?: this.position?.name
    ?: this.playerName?.position?.singularName ?: this.playerName?.position?.name
    ?: this.role?.name?.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
    // Both image sources are resolved at SMALL size. imageMainUrl is used as given, and "" is used
    // when nothing is present.
    val photoUrl = this.image?.l()?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
        ?: this.playerName?.image?.l()?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
        ?: this.imageMainUrl ?: ""
    return Player2(
        id          = this.playerName?.id ?: this.id ?: "",
        name        = this.playerName?.nickname?.ifEmpty {
            this.playerName?.name?.ifEmpty { this.nickname?.ifEmpty { this.name?.ifEmpty { "" } } }
        }
            ?: this.nickname?.ifEmpty { this.name?.ifEmpty { "" } }
            ?: "",
        positionType = toPositionType(this.shirtNumber),
        photo         = PlayerImage.PlayerUrlImage(photoUrl),
        position     = position,
        playerPhoto  = Player2.PlayerPhoto(
            nameTeam = this.team?.name ?: "",
            teamImage = this.teamShieldUrl ?: ""
        ),
        nationality  = this.nationality?.toNationality() ?: Nationality("", "", ""),
        stats = toNestedFloatMap(this.stats),
        roleType         = when (this.position?.type) {
            "doctor"    -> PlayerRole.MEDICAL_STAFF
            "player"    -> PlayerRole.PLAYER
            "coach" -> PlayerRole.COACHING_STAFF
            else    -> PlayerRole.COACHING_STAFF
        },
        fieldPosition = when (this.position?.fieldPosition.orEmpty()) {
            "forward"    -> FieldPosition.FORWARD
            "back"    -> FieldPosition.BACK
            else -> null
        },
        shirtNumber = this.shirtNumber
    )
}


/**
 * Each null field becomes an empty string, so the result never holds nulls.
 */
fun NationalityDto.toNationality(): Nationality{
    return Nationality(
        id = this.id ?: "",
        name = this.name ?: "",
        code = this.code ?: ""
    )
}

/**
 * Every player goes through toPlayer, and their order is kept.
 */
fun SquadDto.toSquad() = RugbySquad(this.total ?: 0, this.data?.map { it.toPlayer() } ?: emptyList())
