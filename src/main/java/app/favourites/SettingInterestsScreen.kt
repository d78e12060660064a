/*
 * Shows the user's interests for editing under a top bar with a back action, and lets them save.
 * Interests are loaded through the view model once when the screen first composes, and again from
 * the error view's retry action. Two view-model states drive the body: a full-screen spinner
 * covers it while either the load or the save is running, and otherwise a save failure adds a
 * snackbar and the load result picks a list, empty or error view. The save button hands back the
 * same list object the drawer was given.
 */
package app.favourites

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async as Result
import app.theme.AppTheme as Theme
import app.ui.components.ActionButton
import app.ui.components.ProgressBarFullScreen
import onboarding.interests.InterestDrawer
import topappbar.RalriVelTopBar
import ui.error.EmptyView
import ui.error.ErrorView
import ui.snackbar.FormSnackbars.showSnackbar
import com.weldaria.maker.common.R

/**
 * RememberReturnType is suppressed because remember below is used only to run the fetch, and its
 * return value is thrown away.
 */
@SuppressLint("RememberReturnType", "UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SettingInterestsScreen(snackbarHostState: SnackbarHostState, viewModel: SettingInterestsViewModel = hiltViewModel(), onBack: () -> Unit) {

    // Captured here so the first load and the retry both pass the same context to getInterests.
    val context = LocalContext.current

    // With no keys, remember runs this block on the first composition only, so recompositions
    // caused by the state changes below do not start the fetch again. It runs again only if the
    // screen leaves composition and comes back.
    remember {
        viewModel.getInterests(context)
    }

    // Zero insets mean the Scaffold adds no system-bar padding. Its paddingValues are applied only
    // to the Column in the success branch.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0), topBar = {
        RalriVelTopBar(
            title = stringResource(R.string.interests),
            onBack = onBack
        )
    }, backgroundColor = Theme.colors.bgColor) { paddingValues ->
        if (viewModel.interestsState.value.isLoading || viewModel.saveState.value.isLoading) {
            // Because either flag selects this branch, a save in progress hides the list and its
            // button until the save finishes.
            ProgressBarFullScreen()
        } else {

            // A save success draws nothing extra. A null result matches neither branch, so nothing
            // is shown.
            viewModel.saveState.value.result.let {
                when (it) {
                    is Result.Success -> {

                    }
                    is Result.Failure -> {
                        // This runs during composition. It is called again on every recomposition
                        // while the save result is still a Failure.
                        showSnackbar(
                            snackbarHostState,
                            stringResource(R.string.save_favourite_team_error)
                        )
                    }
                }
            }

            // Composed after the save check, so a save failure still shows the list, or the load
            // error, with the snackbar.
            viewModel.interestsState.value.result.let {
                when (it) {
                    is Result.Success -> {

                        val interests = it.data
                        // A null data list draws nothing below the top bar, neither the empty view
                        // nor the error view.
                        interests?.let {
                            // Only a non-empty list gets the drawer and save button. For example,
                            // zero interests falls through to EmptyView.
                            if (it.isNotEmpty()) {
                                Column(
                                    modifier = Modifier
                                        .padding(paddingValues)
                                        .fillMaxSize(),
                                    verticalArrangement = Arrangement.SpaceBetween,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // weight(1f) gives the drawer all height left after the
                                    // button, keeping the button pinned to the bottom.
                                    Box(
                                        Modifier
                                            .weight(1f),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        InterestDrawer(interests)
                                    }
                                    // Passes the exact list instance given to InterestDrawer. No
                                    // separate copy of the selections is made on this screen.
                                    ActionButton(
                                        onClick = {
                                            viewModel.updateInterests(interests)
                                        },
                                        modifier = Modifier
                                            .padding(
                                                start = 16.dp,
                                                end = 16.dp,
                                                bottom = 16.dp
                                            )
                                            .height(48.dp)
                                            .fillMaxWidth()
                                    ) {
                                        Text(text = stringResource(R.string.save))
                                    }
                                }
                            } else {
                                // An empty list offers no save button, so there is nothing the
                                // user can change here.
                                EmptyView(text = stringResource(R.string.no_results_available))
                            }
                        }
                    }
                    is Result.Failure -> {
                        // Retry reloads through the same getInterests call used on first
                        // composition.
                        ErrorView(
                            error = it.error,
                            onAction = {
                                viewModel.getInterests(context)
                            }
                        )
                    }
                }
            }

        }
    }
}
