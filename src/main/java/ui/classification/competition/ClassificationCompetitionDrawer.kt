/*
 * Renders a classification module inside a header/footer frame. It starts a load for the given
 * preset and draws whatever state the view model holds under the preset's hashKey. A keyed effect
 * hands the view model, the hash key and the preset to CompetitionClassificationInfoLoader on the
 * view model's scope, and recomposition follows changes to the view model's snapshot state map.
 * Two remembered flags decide whether the frame shows content. An empty result without an
 * empty-state model, or any other failure, turns content off, and a later non-empty success turns
 * it back on.
 */
package ui.classification.competition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.lifecycle.viewModelScope
import app.competition.StandingCardVariant
import app.competition.StandingListDistribution
import app.domain.grid.EmptyStateContent
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.errors.EmptyListMessage
import app.state.Placeholder
import app.ui.components.ProgressBarModule
import app.async.Async as Result
import components.header.moduleHeaderFooter
import kotlinx.coroutines.launch
import ui.classification.ShowClassificationList

@Composable
fun ClassificationCompetitionDrawer(
    gridConfig: GridConfig,
    headerModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderButtonClick: (PageRef) -> Unit,
    onClickTeamStatSingle: (clubId: String, teamName: String, teamPrimaryColor: String) -> Unit,
    viewModel: ClassificationCompetitionViewModel,
    preset: FormPreset,
    showLegend: Boolean,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    classificationCompetitionDistribution: StandingListDistribution,
    classificationCompetitionVariant: StandingCardVariant,
) {
    // Together with showError this forms showContent && !showError for the frame. Both flags
    // survive recomposition but reset when the drawer leaves composition.
    var showContent by remember { mutableStateOf(true) }
    var showError by remember { mutableStateOf(false) }

    // Keyed on the preset, so the load starts on entry into composition and again for a
    // different preset.
    LaunchedEffect(preset) {
        // Launching on viewModelScope rather than the effect's own scope lets the load keep
        // running after the effect is cancelled by a preset change or by leaving composition.
        viewModel.viewModelScope.launch {
            CompetitionClassificationInfoLoader(viewModel, preset.hashKey, preset).load()
        }
    }

    // moduleHeaderFooter composes the branches below only while the content shows, so a later
    // non-empty result clears here what an earlier empty result or failure set.
    if ((viewModel.uiStates[preset.hashKey]?.classificationInfo as? Result.Success)?.data?.data?.isNotEmpty() == true) {
        showContent = true
        showError = false
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        moduleHeaderFooter(
            model = headerModel,
            buttonAction = onHeaderButtonClick,
            showContent = showContent && !showError,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // With no entry for the hash key, nothing inside the frame is drawn, not even the
            // progress bar.
            viewModel.uiStates[preset.hashKey]?.run {
                // The progress bar is drawn after whichever result branch runs, so it can appear
                // together with a list, an empty state or nothing at all.
                when (val result = classificationInfo) {
                    is Result.Success -> {
                        // A success carrying null data, as in UiState's default, draws nothing
                        // here, so only the loading bar can appear.
                        result.data?.let { info ->
                            if (info.data.isNotEmpty()) {
                                // [React to success]
                                if (classificationCompetitionDistribution == StandingListDistribution.A_DISTRIBUTION) {
                                    ShowClassificationList(
                                        info,
                                        preset.team,
                                        showLegend,
                                        onClickTeamStatSingle
                                    )
                                } else {
                                    ShowClassificationCompetitionHorizontal(
                                        info,
                                        preset.team,
                                        showLegend,
                                        classificationCompetitionVariant,
                                        gridConfig,
                                        onClickTeamStatSingle
                                    )
                                }
                            } else {
                                // [React to empty]
                                emptyState?.run {
                                    // With an empty-state model the empty state is drawn in place.
                                    // Without one, the whole module content is hidden by the
                                    // frame.
                                    EmptyStateContent(this, onEmptyStateClick = onEmptyStateClick)
                                } ?: run {
                                    showContent = false
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A failure whose message equals the classification empty-list message is
                        // handled like an empty list. Any other failure sets showError, which
                        // hides the content until a non-empty success clears it.
                        if (result.error.message == EmptyListMessage.CLASSIFICATION.message) {
                            emptyState?.run {
                                EmptyStateContent(this, onEmptyStateClick = onEmptyStateClick)
                            } ?: run {
                                showContent = false
                            }
                        } else {
                            showError = true
                        }
                    }
                }

                // [React to loading]
                if (loading) ProgressBarModule()
            }
        }
    }
}
