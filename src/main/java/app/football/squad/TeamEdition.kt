/*
 * Links a team to a venue and group for one edition.
 */
package app.football.squad

import app.teamstats.Group
import app.venue.Venue

data class TeamEdition(
    val id: String,
    val team: Team,
    val venue: Venue,
    val group: Group,
)
