package app.domain.player

import app.content.model.Image
import playerdetail.PreferredFoot

/** A player as a match event, comment or statistic names them. */
data class PlayerInfo(
    val id: String,
    val positionId: String,
    val name: String,
    val nickname: String,
    val preferredFoot: PreferredFoot,
    val playerMaster: String,
    val slug: String,
    val image: Image,
    val isClickable: Boolean,
    /** A photo of the player that stands before [image] where one is sent; empty when none is. */
    val photo: String = "",
) {
    /** The player's avatar: the photo when one is sent, else empty. */
    val avatarIcon: String get() = photo
    /** The player's image, to be sized by the caller. */
    val imagePath: Image get() = image
    /** The name the player is known by (nickname); empty when none is sent. */
    val displayName: String get() = nickname
    /** The player's full name. */
    val fullName: String get() = name
}
