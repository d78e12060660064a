/*
 * Schedules a refresh of both selected teams: after one second it reloads their info through the
 * view model and writes the results back into the same states. Nothing is launched if either team
 * is null or has an empty id.
 */
package app.comparator.ui

import app.comparator.teams.ComparatorTeamsViewModel
import app.comparator.teams.loadTeamsInfo
import app.football.squad.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.CompareTeamsCheck(
    viewModel: ComparatorTeamsViewModel,
    team1: androidx.compose.runtime.MutableState<Team?>,
    team2: androidx.compose.runtime.MutableState<Team?>
) {
    val team1Id = team1.value?.id ?: return
    val team2Id = team2.value?.id ?: return

    if (team1Id.isNotEmpty() && team2Id.isNotEmpty()) {
        val scope = this
        scope.launch(Dispatchers.Main) {
            delay(1000L)
            // Ids are read again after the delay, so a selection that changed in the meantime is
            // the one that gets loaded.
            val teamId1 = team1.value?.id.orEmpty()
            val teamId2 = team2.value?.id.orEmpty()
            loadTeamsInfo(viewModel, teamId1, teamId2) { teamResponse1, teamResponse2 ->
                team1.value = teamResponse1
                team2.value = teamResponse2
            }
        }
    }
}
