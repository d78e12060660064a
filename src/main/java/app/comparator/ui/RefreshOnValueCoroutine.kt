/*
 * Asks the view model to load teams for the given navigation, passing the first team's id, or null
 * when no team is selected.
 */
package app.comparator.ui

import app.navigation.ComparatorNavigation
import androidx.compose.runtime.MutableState
import app.comparator.teams.ComparatorTeamsViewModel
import app.football.squad.Team

internal fun RefreshOnValueCoroutine(
    viewModel: ComparatorTeamsViewModel, navigation: ComparatorNavigation?, team1: MutableState<Team?>
) {
    viewModel.loadTeams(navigation, team1.value?.id)
}
