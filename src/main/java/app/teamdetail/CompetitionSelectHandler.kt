/*
 * Handles a competition choice from a selector by updating Compose state and then starting an
 * asynchronous load. It first clears the loading flag. It then picks the player group whose
 * competition display name equals the given id, or else the group marked selected, and stores that
 * competition as the selected team. Next it resolves a matching selector option from the team
 * stats, and finally passes the stored edition to CurrentEditionCoroutine in the view model scope.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import mappers.toShieldItems
import app.content.model.SelectorOption
import app.navigation.ComparatorNavigation
import kotlinx.coroutines.launch

class CompetitionSelectHandler(
    private val selectedTeam: MutableState<ComparatorNavigation?>,
    private val viewModel: TeamDetailSingleViewModel,
    private val selectedSeason: MutableState<SelectorOption?>,
    private val isLoading: MutableState<Boolean>,
) : Function1<String, Unit> {

    override fun invoke(competitionId: String) {
        isLoading.value = false
        val matchingGroup = viewModel.getPlayers()
            ?.find { group ->
                val edition = group.competition
                edition.displayName == competitionId
            }
        // Falls back to the competition marked as selected
        val edition = matchingGroup?.competition
            ?: viewModel.getPlayers()?.find { it.competition.selected }?.competition
        // Becomes null when getPlayers returns null or neither lookup finds a group.
        selectedTeam.value = edition

        // When stats are missing or hold no option with this id, a placeholder with a blank label
        // and sub-label is stored instead.
        val currentSeason = viewModel.getTeamInfoValue()?.stats
            ?.let { toShieldItems(it) }
            ?.find { it.id == competitionId }
            ?: SelectorOption(id = competitionId, label = "", subLabel = "")
        selectedSeason.value = currentSeason
        val currentEdition = selectedTeam.value
        viewModel.viewModelScope.launch {
            CurrentEditionCoroutine(
                edition = currentEdition,
                viewModel = viewModel
            )
        }
    }


}
