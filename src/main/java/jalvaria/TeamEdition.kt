/*
 * Immutable value holding a team edition's id, name, season, competition navigation and group.
 */
package jalvaria

import app.navigation.ComparatorNavigation
import competitionmodels.Season
import app.teamstats.Group

data class TeamEdition(
    val id: String,
    val name: String,
    val season: Season,
    val competition: ComparatorNavigation,
    val group: Group
)
