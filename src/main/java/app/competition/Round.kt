/*
 * Holds one round's id, name and type, along with its groups, its gameweeks and the one gameweek
 * marked current.
 */
package app.competition

import app.teamstats.Gameweek
import app.teamstats.Group

data class Round(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<Group>,
    val gameweeks: List<Gameweek>,
    val currentGameweek: Gameweek
)
