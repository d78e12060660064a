/*
 * Holds eight nullable colors for a player display, pairing backgrounds with text colors for name,
 * number, position and stats.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * equals, hashCode and copy remain generated over all eight properties; only toString is replaced.
 */
data class PlayerColors(
    val backgroundColor: Color?,
    val imageBackgroundColor: Color?,
    val nameColor: Color?,
    val numberBackgroundColor: Color?,
    val numberColor: Color?,
    val positionColor: Color?,
    val statTitleColor: Color?,
    val statValueColor: Color?
) {
    // The string form is labelled "Player", not with the class name.
    override fun toString(): String =
        "Player(backgroundColor=$backgroundColor, imageBackgroundColor=$imageBackgroundColor, " +
            "nameColor=$nameColor, numberBackgroundColor=$numberBackgroundColor, numberColor=$numberColor, " +
            "positionColor=$positionColor, statTitleColor=$statTitleColor, statValueColor=$statValueColor)"
}
