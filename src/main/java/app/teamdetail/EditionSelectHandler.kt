/*
 * Handles an edition choice by recording the chosen id and then looking it up among the view
 * model's results. Only when a result with that id exists does it build a season option from that
 * result's edition name and publish it. It then launches the accumulated stats load in the view
 * model scope and asks the view model to select that edition for the current team.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.content.model.SelectorOption
import app.navigation.ComparatorNavigation
import kotlinx.coroutines.launch

class EditionSelectHandler(
    private val selectedEditionId: MutableState<String?>,
    private val viewModel: TeamDetailSingleViewModel,
    private val isLoading: MutableState<Boolean>,
    private val selectedSeasonState: MutableState<SelectorOption?>,
    private val selectedTeam: MutableState<ComparatorNavigation?>,
) : Function1<String, Unit> {

    override fun invoke(editionId: String) {

        isLoading.value = false
        selectedEditionId.value = editionId

        // With null results or no match, only the loading flag and the selected id change.
        val option = viewModel.resultsState.value?.find { editionId == it.id }


        option?.let { selectedOption ->
            val editionId = selectedOption.id

            val seasonName = selectedOption.edition.name
            val selectedSeason = SelectorOption(
                id = editionId,
                label = seasonName,
                subLabel = ""
            )
            selectedSeasonState.value = selectedSeason

            viewModel.viewModelScope.launch {
                LoadAccumilatedStatsCoroutine(
                    id = editionId,
                    viewModel = viewModel
                )
            }
            // Runs right away, because launch only schedules the stats load, so this call does not
            // wait for that load to finish.
            viewModel.selectEdition(
                club = selectedTeam.value,
                editionId = editionId
            )
        }
    }
}
