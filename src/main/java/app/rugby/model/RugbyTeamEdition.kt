package app.rugby.model

import app.venue.Venue
import rugby.RugbyGroup
import rugby.RugbyTeamMatch

/** Represents a team edition, with a venue and a rugbyGroup */
data class RugbyTeamEdition(
    val id: String,
    val team: RugbyTeamMatch,
    val venue: Venue,
    val rugbyGroup: RugbyGroup,
)
