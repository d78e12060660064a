/*
 * Holds eleven nullable Compose colors for a match view, covering background, buttons,
 * competition, date, score, team, venue and direct-match elements.
 */
package app.ui.colors

import androidx.compose.ui.graphics.Color

/**
 * A null property means no color was supplied for that element, and nothing here substitutes a
 * default; equals, hashCode and copy stay generated over all eleven properties, while only
 * toString is replaced.
 */
data class MatchColors(
    val backgroundColor: Color?,
    val buttonBackgroundColor: Color?,
    val buttonColor: Color?,
    val competitionColor: Color?,
    val dateColor: Color?,
    val scoreBackgroundColor: Color?,
    val scoreColor: Color?,
    val teamColor: Color?,
    val venueColor: Color?,
    val directMatchBackgroundColor: Color?,
    val directTextIconColor: Color?,
) {
    // The string form is labelled "Match", not with the class name.
    override fun toString(): String =
        "Match(backgroundColor=$backgroundColor, buttonBackgroundColor=$buttonBackgroundColor, " +
            "buttonColor=$buttonColor, competitionColor=$competitionColor, dateColor=$dateColor, " +
            "scoreBackgroundColor=$scoreBackgroundColor, scoreColor=$scoreColor, teamColor=$teamColor, " +
            "venueColor=$venueColor, directMatchBackgroundColor=$directMatchBackgroundColor, " +
            "directTextIconColor=$directTextIconColor)"
}
