/*
 * Holds a player's identity, image, field position, preferred foot and slug, with the position and
 * image as nested model objects.
 */
package app.football.squad

import app.content.model.Image
import playerdetail.PreferredFoot

data class PlayerName(
    val id: String,
    val name: String,
    val nickname: String,
    val image: Image,
    val position: Position,
    val playerMaster: String,
    val preferredFoot: PreferredFoot,
    val slug: String,
)
