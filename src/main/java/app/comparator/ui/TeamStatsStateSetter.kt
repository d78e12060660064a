/*
 * Used as a callback: each team stats value it receives overwrites the wrapped Compose state, so
 * readers of that state see the latest load.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.TeamStatsInfo

/** Stores a loaded team stats snapshot. */
internal class TeamStatsStateSetter(
    private val teamStatsState: MutableState<TeamStatsInfo?>
) : (TeamStatsInfo) -> Unit {
    override fun invoke(teamStatsInfo: TeamStatsInfo) {
        teamStatsState.value = teamStatsInfo
    }
}
