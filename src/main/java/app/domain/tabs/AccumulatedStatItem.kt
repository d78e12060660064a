/*
 * Pairs an id and a team with stats typed as Any, so readers must cast them.
 */
package app.domain.tabs

import rugby.RugbyTeamMatch as Team

data class AccumulatedStatItem(
    val id: String,
    val team: Team,
    val stats: Any,
)
