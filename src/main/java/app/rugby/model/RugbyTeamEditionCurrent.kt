/*
 * Data holder for a team's current edition. Defaults supplies a placeholder instance filled with
 * empty strings, false flags and a null group argument.
 */
package app.rugby.model

import app.content.model.Image
import app.content.model.Thumbnails
import rugby.RugbyCompetition
import rugby.RugbyGender
import rugby.RugbyGroup
import rugby.RugbySeason

/** Represents the current edition of a team, with its season, competition and group */
data class RugbyTeamEditionCurrent(
    val id: String,
    val name: String,
    val season: RugbySeason,
    val competition: RugbyCompetition,
    val group: RugbyGroup,
) {

    object Defaults {
        /**
         * The arguments are positional, so they must follow the constructor order of
         * RugbyCompetition, Image, RugbyGender and RugbyGroup; each call returns a new instance.
         */
        fun create() = RugbyTeamEditionCurrent(
            id = "",
            name = "",
            season = RugbySeason("", ""),
            competition = RugbyCompetition(
                "", "", "",
                Image("", "", "", "", Thumbnails("", "")),
                RugbyGender("", "", ""),
                "", false, false, "", "", "", false,
                listOf(""),
                "", "", false, ""
            ),
            group = RugbyGroup("", "", "", null)
        )
    }
}
