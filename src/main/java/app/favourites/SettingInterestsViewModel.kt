/*
 * Holds the interests screen's load and save results as Compose state, each with its own loading
 * flag. getInterests hands the use case the current list and the session and replaces the whole
 * state with what it returns. updateInterests posts the given list under the account id, which is
 * empty when no account details are set.
 */
package app.favourites

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.auth.druid.PostInterestsDruidUseCase
import app.content.model.UserSession
import app.domain.usecases.GetInterestsUseCase
import app.onboarding.model.Interest
import app.onboarding.model.InterestType
import app.repository.AppError
import kotlinx.coroutines.launch

/** The interests setting: loads the user's interests and saves the chosen ones. */
class SettingInterestsViewModel(
    private val userSession: UserSession,
    private val getInterestsUseCase: GetInterestsUseCase,
    private val postInterestsUseCase: PostInterestsDruidUseCase,
) : ViewModel() {

    data class InterestsState(val isLoading: Boolean = false, val result: Async<AppError, List<Interest>> = Async.Success(null))
    data class SaveState(val isLoading: Boolean = false, val result: Async<AppError, Any> = Async.Success(null))

    val interestsState: MutableState<InterestsState> = mutableStateOf(InterestsState())
    val saveState: MutableState<SaveState> = mutableStateOf(SaveState())

    /** Loads the interests (each kind the app knows, in the last load's order), marking those the fan saved. */
    fun getInterests(context: Context) {
        /**
         * Before any load, the result is a Success holding null, so orEmpty gives an empty list
         * and one Interest per InterestType entry is built from its name, with false.
         */
        val current = (interestsState.value.result as? Async.Success)?.value.orEmpty()
            .ifEmpty { InterestType.entries.map { Interest(it.name, false, it) } }
        /**
         * copy keeps the previous result on screen while the new load runs.
         */
        interestsState.value = interestsState.value.copy(isLoading = true)
        viewModelScope.launch {
            interestsState.value = InterestsState(false, getInterestsUseCase.getInterests(context, current, userSession))
        }
    }

    /** Saves [interests] as they are selected now. */
    fun updateInterests(interests: List<Interest>) {
        // copy keeps the previous save result until the new one replaces it.
        saveState.value = saveState.value.copy(isLoading = true)
        viewModelScope.launch {
            val settingsId = userSession.accountDetails?.id.orEmpty()
            saveState.value = SaveState(false, postInterestsUseCase.saveInterests(settingsId, interests))
        }
    }
}
