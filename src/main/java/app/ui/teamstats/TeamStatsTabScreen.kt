/*
 * Shows a team's stats tab: a season selector line above the stats content, chosen by the view
 * model's UiState, plus a bottom sheet for picking another edition. The selected edition id lives
 * in saveable state, and sheet visibility lives in plain remembered state. Tapping the selector
 * opens the sheet. Picking a row closes it, stores that edition's id and reports the edition
 * through selectedRugbyEdition. The stats drawn still come only from uiState.
 */
package app.ui.teamstats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.common.model.TeamCommon
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.theme.MakerTheme
import app.ui.bottomsheets.ListModalBottomSheet
import app.ui.components.ProgressBar
import app.ui.components.SelectedEditionText
import com.weldaria.maker.common.R
import rugby.RugbyEdition

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamStatsTabScreen(
    editions: List<RugbyEdition>?,
    teamCommon: TeamCommon?,
    teamName: String?,
    uiState: RugbyTeamDetailViewModel.UiState?,
    selectedRugbyEdition: (RugbyEdition) -> Unit,
    primaryColor: Color?,
    onPlayerClick: (String) -> Unit,
) {
    // Seeded once, with no key. If editions is null or has no current entry at that point, the id
    // stays null and the selector shows an empty string until the user picks a season.
    val currentEdition = rememberSaveable { mutableStateOf(editions?.firstOrNull { it.current }?.id) }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showBottomSheet = remember { mutableStateOf(false) }
    // Sheet rows are labels mapped from this same list, so editions[it] relies on the picked index
    // lining up with that list.
    if (showBottomSheet.value && editions != null) {
        ListModalBottomSheet(
            topText = stringResource(id = R.string.ch_season),
            data = editions.map { it.season?.name.orEmpty() },
            selectedItem = editions.firstOrNull { it.id == currentEdition.value }?.season?.name.orEmpty(),
            sheetState = sheetState,
            executeDismiss = { showBottomSheet.value = it },
            executeUpdate = {
                showBottomSheet.value = false
                currentEdition.value = editions[it].id
                selectedRugbyEdition(editions[it])
            }

        )
    }
    // Error and null states draw nothing. Loading shows only the progress bar, without the season
    // selector.
    when (uiState) {
        is RugbyTeamDetailViewModel.UiState.ErrorState -> {}
        RugbyTeamDetailViewModel.UiState.Loading -> {
            ProgressBar.ProgressBarModule()
        }
        is RugbyTeamDetailViewModel.UiState.Success -> {
            Column(
                modifier = Modifier
            ) {
                // The positional 1 and true fill unnamed parameters of SelectedEditionText by
                // order, so a change to its signature would shift their meaning.
                SelectedEditionText(
                    text = editions?.firstOrNull { it.id == currentEdition.value }?.season?.name.orEmpty(),
                    onSelectedEdition = { showBottomSheet.value = true},
                    modifier = Modifier.padding(all = MakerTheme.LocalSpacings.current.size40).fillMaxWidth(),
                    1,
                    overflow = TextOverflow.Ellipsis,
                    true
                )
                // With no primaryColor given, the accent falls back to the design system's primary
                // color.
                drawTeamStatsTab(
                    teamStats = uiState.teamStats,
                    palette = teamCommon?.palette,
                    title = teamName,
                    players = uiState.playerStats,
                    accentColor = primaryColor ?: MakerTheme.LocalDesignSystem.current.primary().color(),
                    onPlayerClick = onPlayerClick
                )
            }
        }
        null -> {}
    }
}
