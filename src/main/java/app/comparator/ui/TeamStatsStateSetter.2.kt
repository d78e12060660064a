package app.comparator.ui

import androidx.compose.runtime.MutableState
import app.teams.stats.TeamStatsInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TeamStatsStateSetter(val teamStatsHolder: Ref.ObjectRef<MutableState<TeamStatsInfo?>>) : Lambda<Unit>(1), (TeamStatsInfo) -> Unit {
    override fun invoke(teamStatsInfo: TeamStatsInfo) {
        // The holder's element is read at call time, so whichever state it holds then receives the
        // value.
        teamStatsHolder.element.value = teamStatsInfo
    }
}
