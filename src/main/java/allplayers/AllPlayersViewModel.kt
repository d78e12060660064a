/*
 * Holds Compose state for a squad screen: one category-list state and a snapshot map of squad
 * states, one per preset. loadSquad runs on viewModelScope. It marks that preset's entry as
 * loading, waits for the use case, then replaces the entry with the result, and the UI sees each
 * change through the map. splitByRole turns a loaded squad into three lists whose order matches
 * the categories built in GetCategoriesCoroutine.
 */
package allplayers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.l_2
import app.repository.AppError as Failure
import kotlinx.coroutines.launch
import app.content.model.CategoryModel as Category
import app.domain.grid.FormPreset as Preset
import app.domain.grid.MetadataCollection as PresetMetadata
import app.async.Async
import rugby.PlayerRole as MemberType
import app.football.squad.Player as Player2
import app.football.squad.Squad
import usecase.GetSquadInfoByCategoryUseCase

class AllPlayersViewModel(
    private val getSquadInfoByCategoryUseCase: GetSquadInfoByCategoryUseCase,
) : ViewModel() {

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Async<Failure, List<Category>> = Async.Success(null)
    )

    data class UiStateSquad(
        val loading: Boolean = false,
        val squad: Async<Failure, Squad> = Async.Success(null)
    )

    val uiStateCategories = mutableStateOf(UiStateCategories())
    val squadsByPreset = mutableStateMapOf<String, UiStateSquad>()
    val initialLoading: MutableState<Boolean> = mutableStateOf(true)
    val refreshing: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns players, coaching staff and medical staff in that order, matching category ids 0, 1
     * and 2. Members with any other role land in no list: five players and two coaches give sizes
     * 5, 2, 0.
     */
    fun splitByRole(squad: Squad): List<List<Player2>> {
        val players = squad.data.filter { it.playerRole == MemberType.PLAYER }
        val coachingStaff = squad.data.filter { it.playerRole == MemberType.COACHING_STAFF }
        val medicalStaff = squad.data.filter { it.playerRole == MemberType.MEDICAL_STAFF }

        return listOf(players, coachingStaff, medicalStaff)
    }

    fun isInitialLoading(): Boolean {
        return initialLoading.value
    }

    fun loadSquad(metadata: PresetMetadata?, preset: Preset, season: String?){
        viewModelScope.launch {
            // Squad states are keyed by the preset's key
            squadsByPreset[l_2.m(preset)] = UiStateSquad(loading = true)
            val presetKey = l_2.m(preset)
            // Entries for other presets are left alone. If two loads for one preset overlap,
            // whichever finishes last sets the entry.
            val response = getSquadInfoByCategoryUseCase(metadata, preset, season)
            squadsByPreset[presetKey] =
                UiStateSquad(
                    loading = false,
                    squad = response,
                )
        }
    }


}
