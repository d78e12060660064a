package app.lineup

import app.content.model.Image

/**
 * Who a line-up entry is: [shortName] is the nickname shown on the pitch and matched against the
 * match statistics, [fallbackImageUrl] the photo used when [image] has none, [enabled] whether
 * the player's page can be opened.
 */
data class LineupPlayerInfo(
    val id: String,
    val name: String,
    val shortName: String,
    val fullName: String,
    val image: Image,
    val fallbackImageUrl: String,
    val captain: Boolean,
    val enabled: Boolean,
)
