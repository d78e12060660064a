package app.onboarding

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.content.model.AccountStatus
import app.football.squad.Player
import app.onboarding.model.Interest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The top bar's back: leaves the onboarding through [onBack], on the main thread. */
suspend fun goBack(onBack: () -> Unit, viewModel: FootballRepository) = withContext(Dispatchers.Main) { onBack() }

/** The bottom bar's back: the page before, with its next button enabled; the choices made stay. */
fun goToPreviousStep(
    onBoardingVariant: MutableState<Int>,
    isVisible: MutableState<Boolean>,
    searchTeamField: MutableState<String>,
    searchPlayerField: MutableState<String>,
    viewModel: FootballRepository
) {
    if (onBoardingVariant.value > NewsVariant.WELCOME.step) onBoardingVariant.value -= 1
    isVisible.value = true
}

/**
 * The bottom bar's next: saves the page's choice and shows the next page. The favourite team (its
 * id in [searchTeamField]) and player ([searchPlayerField]) are saved with the fan's favourites,
 * the interests with the fan; a failed save lowers its flag (the screen shows an error) and the
 * page stays. After the players page come the interests, or, without any, the end ([onBack]).
 */
fun onNextClicked(
    viewModel: FootballRepository,
    onBoardingVariant: MutableState<Int>,
    searchTeamField: MutableState<String>,
    searchPlayerField: MutableState<String>,
    interests: List<Interest>,
    saveTeamState: MutableState<Boolean>,
    savePlayerState: MutableState<Boolean>,
    saveInterestsState: MutableState<Boolean>,
    onBack: () -> Unit,
    userData: MutableState<AccountStatus>
) {
    viewModel.viewModelScope.launch {
        when (onBoardingVariant.value) {
            NewsVariant.WELCOME.step -> onBoardingVariant.value = NewsVariant.TEAMS.step
            NewsVariant.TEAMS.step -> {
                val status = userData.value.copy(favTeam = searchTeamField.value)
                saveTeamState.value = viewModel.saveFavourites(status)
                if (saveTeamState.value) {
                    userData.value = status
                    onBoardingVariant.value = NewsVariant.PLAYERS.step
                }
            }
            NewsVariant.PLAYERS.step -> {
                val status = userData.value.copy(query = searchPlayerField.value)
                savePlayerState.value = viewModel.saveFavourites(status)
                if (savePlayerState.value) {
                    userData.value = status
                    viewModel.changeToInterestsVariant(interests, onBoardingVariant, onBack)
                }
            }
            NewsVariant.INTERESTS.step -> {
                saveInterestsState.value = viewModel.saveInterests(interests)
                if (saveInterestsState.value) onBack()
            }
        }
    }
}

/** Takes the interests offered, by name; without any, the players page is the last one. */
fun fetchAndSortInterests(interests: MutableList<Interest>, interestsList: List<Interest>, progressBarMaxValue: MutableIntState) {
    interests.clear()
    interests.addAll(interestsList.sortedBy { it.name })
    progressBarMaxValue.intValue = if (interests.isEmpty()) NewsVariant.PLAYERS.step else NewsVariant.INTERESTS.step
}

/** Starts the pages from the fan's saved favourites: the team and player fields hold their ids. */
fun fetchUserSettings(
    userData: MutableState<AccountStatus>,
    accountStatus: AccountStatus,
    searchTeamField: MutableState<String>,
    searchPlayerField: MutableState<String>
) {
    userData.value = accountStatus
    searchTeamField.value = accountStatus.favTeam.orEmpty()
    searchPlayerField.value = accountStatus.query.orEmpty()
}

/** A new favourite team drops the players of the one before; the players page loads its squad. */
fun loadTeamPlayers(players: MutableList<Player>, searchTeamField: MutableState<String>) {
    players.clear()
}
