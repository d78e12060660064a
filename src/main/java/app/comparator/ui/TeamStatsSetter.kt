/*
 * Callback that writes received team stats into the MutableState currently held by a shared ref,
 * replacing any earlier value.
 */
package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.TeamStatsInfo
import kotlin.jvm.internal.Ref

internal class TeamStatsSetter(
    private val statsState: Ref.ObjectRef<MutableState<TeamStatsInfo?>>
) : (TeamStatsInfo) -> Unit {
    override fun invoke(teamStatsInfo: TeamStatsInfo) {
        statsState.element.value = teamStatsInfo
    }
}
