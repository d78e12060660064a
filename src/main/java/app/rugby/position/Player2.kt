package app.rugby.position

import playerdetail.Nationality
import rugby.FieldPosition
import rugby.PlayerRole
import rugby.player.image.PlayerImage

/**
 * A player of a rugby squad as its cards and rows show it (the squad's SquadPlayer); built from the
 * squad endpoint's PlayerDto.
 */
data class Player2(
    val id: String,
    val name: String,
    val positionType: RugbyPosition,
    val photo: PlayerImage,
    val position: String?,
    val playerPhoto: PlayerPhoto = PlayerPhoto("", ""),
    val nationality: Nationality = Nationality("", "", ""),
    val stats: Map<String, Map<String, Float?>>?,
    val roleType: PlayerRole,
    val fieldPosition: FieldPosition?,
    val shirtNumber: Int? = null
) {
    /** The player's team as the photo card shows it. */
    data class PlayerPhoto(
        val nameTeam: String,
        val teamImage: String
    )
}
