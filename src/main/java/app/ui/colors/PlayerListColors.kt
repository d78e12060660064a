package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * Shares five property names with PlayerColors; new properties must be added to toString by hand.
 */
data class PlayerListColors(
    val backgroundColor: Color?,
    val imageBackgroundColor: Color?,
    val nameColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?
) {
    // The string form is labelled "PlayerList", not with the class name.
    override fun toString(): String =
        "PlayerList(backgroundColor=$backgroundColor, imageBackgroundColor=$imageBackgroundColor, " +
            "nameColor=$nameColor, numberColor=$numberColor, positionColor=$positionColor)"
}
