package rugby.lineup

import app.content.model.Image

/**
 * One lineup player; imageMainUrl and image are stored as separate fields.
 */
data class RugbyLineupPlayer(
    val id: String,
    val playerMaster: String,
    val name: String,
    val nickname: String,
    val imageMainUrl: String,
    val slug: String,
    val image: Image,
    val isClickable: Boolean
) {
    /** The player's id as line-up entries know it: the master id. */
    val playerId: String get() = playerMaster
}
