/*
 * Asks the view model to load teams for the given navigation, passing the second team's id, or
 * null when no team is selected.
 */
package app.comparator.ui

import app.navigation.ComparatorNavigation
import androidx.compose.runtime.MutableState
import app.comparator.teams.ComparatorTeamsViewModel
import app.football.squad.Team

internal fun RefreshOnValueCoroutineAlt(
    viewModel: ComparatorTeamsViewModel, navigation: ComparatorNavigation?, team2: MutableState<Team?>
) {
    viewModel.loadTeams(navigation, team2.value?.id)
}
