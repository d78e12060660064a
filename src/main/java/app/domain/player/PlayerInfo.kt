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
)
