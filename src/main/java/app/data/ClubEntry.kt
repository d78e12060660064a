package app.data

import app.football.squad.Team
import app.teamstats.Group
import app.venue.Venue

/** One club of an edition: its team, group and venue, each absent when the server sends none. */
data class ClubEntry(
    val id: String,
    val team: Team?,
    val group: Group?,
    val venue: Venue?,
)
