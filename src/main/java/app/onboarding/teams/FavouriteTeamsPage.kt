package app.onboarding.teams

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.favourites.FavouriteTeamViewModel
import app.ui.components.ProgressBarFullScreen
import favteam.FavTeamDrawer

/**
 * The onboarding's team page: the teams to pick the favourite from; the pick (a team id) goes into
 * [searchField] and [changeTab] is told of it.
 */
@Composable
fun favouriteTeamsPage(
    searchField: MutableState<String>,
    isVisible: MutableState<Boolean>,
    paddingValues: PaddingValues,
    context: Context,
    changeTab: () -> Unit,
    viewModel: FavouriteTeamViewModel = hiltViewModel(),
) {
    val teams = viewModel.teamsState.value.teams
    if (viewModel.refreshState.value.isRefreshing) {
        ProgressBarFullScreen()
    } else if (teams is Async.Success) {
        FavTeamDrawer(teams.value.orEmpty(), searchField, isVisible, paddingValues) { teamId ->
            searchField.value = teamId
            changeTab()
        }
    }
}
