/*
 * Renders an edition's clubs tab. On first composition it asks the view model to load clubs for
 * the default edition. It then shows a progress bar, an empty view, an error view with retry, or a
 * two-column grid of club cards, depending on the UI state. A club click first goes through
 * ClubClickAction, which drops teams that are not clickable, then through EditionSelectedHandler,
 * which adds the selected edition's navigation read from shared state.
 */
package peltarel.clubs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.content.ColorContrast
import app.data.ClubGroup
import app.domain.grid.GridConfig
import app.errors.EmptyListMessage
import app.navigation.ComparatorNavigation
import app.async.Async as Result
import app.theme.AppTheme
import app.ui.components.LazyVerticalGridTwoColumnsSameHeight
import app.ui.components.ProgressBarModule
import app.ui.style.ContentStyleProvider
import components.club.ClubCard
import peltarel.PeltaRelContent
import kotlinx.coroutines.launch
import ui.error.EmptyView
import ui.error.ErrorView

/**
 * The caller must pass a group whose clubs list is non-null, because the height cap uses !! on it;
 * the drawer calls this only after checking that the list is non-empty.
 */
@Composable
internal fun ClubsItemDrawer(teams: ClubGroup, onClick: (String) -> Unit) {
    val screenHeightDp: Float = LocalConfiguration.current.screenHeightDp.toFloat()
    // The grid may grow up to a quarter of the screen height per club.
    val anuncioHeight = (screenHeightDp * teams.clubs!!.size).dp / 4

    Column(
        modifier = Modifier.heightIn(max = anuncioHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyVerticalGridTwoColumnsSameHeight(
            content = { clubEntry, modifier ->
                ClubCard(
                    clubEntry?.team?.logoUrl.orEmpty(),
                    clubEntry
                        ?.team
                        ?.displayName()
                        .orEmpty(),
                    modifier = modifier,
                    onClick = ClubClickAction(clubEntry, onClick),
                )
            },
            list = teams.clubs,
        )
    }
}

@Composable
fun PeltaRelTabClubsDrawer(
    content: PeltaRelContent?,
    gridConfig: GridConfig,
    viewModel: PeltaRelTabClubsViewModel = hiltViewModel(),
    onClick: (String, ComparatorNavigation?) -> Unit,
) {
    // Both states are created once when the drawer enters composition, so the selected edition is
    // not read again if content changes later.
    val edition = remember { mutableStateOf(content?.editions?.firstOrNull { it.selected }) }
    // Keeping the navigation in state lets the remembered click handler read the latest value when
    // a click happens, without being rebuilt.
    val editionId = remember { mutableStateOf<ComparatorNavigation?>(null) }

    // Club clicks carry the navigation of the currently selected edition.
    editionId.value = edition.value?.competition

    // Keyed on Unit, so the first load runs only when the drawer enters composition; the load runs
    // in viewModelScope, so leaving composition does not cancel it.
    LaunchedEffect(Unit) {
        val id = viewModel.defaultEditionId(content?.editions)
        viewModel.viewModelScope.launch {
            viewModel.loadClubs(id)
        }
    }

    val state = viewModel.uiState.value
    val colors = AppTheme.colors
    Box(
        modifier = Modifier
            .padding(colors.contentPadding)
            .fillMaxSize(),
    ) {
        // Loading comes first, and while it is set no previous clubs result is shown.
        if (state.isLoading) {
            ProgressBarModule()
        } else {
            when (val clubsValue = state.clubs) {
                is Result.Success -> {
                    val teams = clubsValue.value
                    // A success with no group and a group whose club list is null or empty both
                    // show the same empty view.
                    if (teams == null) {
                        EmptyView(
                            color = ColorContrast.resolveTextColor(
                                gridConfig,
                                "TEXT_STRONG",
                            ),
                        )
                    } else if (teams.clubs.isNullOrEmpty()) {
                        EmptyView(
                            color = ColorContrast.resolveTextColor(
                                gridConfig,
                                "TEXT_STRONG",
                            ),
                        )
                    } else {
                        ContentStyleProvider(AppTheme.contentStyle) {
                            // Keyed on onClick, so one handler is kept per callback, and it still
                            // sees edition changes through the editionId state.
                            ClubsItemDrawer(
                                teams = teams,
                                onClick = remember(onClick) { EditionSelectedHandler(editionId, onClick) },
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    val clubsError = clubsValue.value
                    // A failure whose message equals the no-clubs message is shown as an empty
                    // result instead of an error.
                    if (clubsError.message == EmptyListMessage.COMPETITION_HUB_CLUBS.getMessage()) {
                        EmptyView(
                            color = ColorContrast.resolveTextColor(
                                gridConfig,
                                "TEXT_STRONG",
                            ),
                        )
                    } else {
                        // Retry reloads using the selected edition's id, or the default edition id
                        // when none is selected.
                        ErrorView(
                            error = clubsError,
                            onRetry = {
                                val id = edition.value?.id
                                    ?: viewModel.defaultEditionId(content?.editions)
                                viewModel.viewModelScope.launch {
                                    viewModel.loadClubs(id)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
