/*
 * Private copy of the team-stats setter; each call replaces the wrapped state's value with the
 * delivered stats.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.TeamStatsInfo

private class TeamStatsStateSetterAlt(
    private val teamStatsState: MutableState<TeamStatsInfo?>
) : (TeamStatsInfo) -> Unit {
    override fun invoke(teamStatsInfo: TeamStatsInfo) {
        teamStatsState.value = teamStatsInfo
    }
}
