/*
 * Holds Compose state for the rugby players list screen and fills it from coroutines launched in
 * viewModelScope. getCategories builds three fixed categories locally from string resources.
 * getSquad fetches a squad through GetRugbySquadInfoByCategoryUseCase and stores it in squadStates
 * under l_2.m of the preset. Both publish a loading state first and a finished state after, and
 * the screen reads these fields directly during composition.
 */
package app.rugby.playerlist

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.content.model.CategoryModel
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.mapping3.Gender
import app.module.common.BaseViewModel
import app.repository.AppError
import app.async.Async
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.common.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import rugby.RugbySquad
import rugby.usecase.GetRugbySquadInfoByCategoryUseCase

@HiltViewModel
class RugbyListPlayersViewModel @Inject constructor(
    val getSquadInfoByCategoryUseCase: GetRugbySquadInfoByCategoryUseCase
) : BaseViewModel() {

    val categoriesState = mutableStateOf(UiStateCategories())
    /**
     * Holds one UiStateSquad per preset key, so squads for several presets can live in one view
     * model. Being a state map, each write recomposes its readers.
     */
    val squadStates = mutableStateMapOf<String, UiStateSquad>()
    /**
     * Starts true so the progress bar shows before the first getSquad call launches. It is shared
     * by all presets.
     */
    val loading = mutableStateOf(true)
    val showTabs = mutableStateOf(false)

    fun getCategories(context: Context, metadataCollections: List<MetadataCollection>) {
        viewModelScope.launch {
            categoriesState.value = UiStateCategories(loading = true)
            // Lowercased before it is compared with the Gender keys. A null gender, an empty list
            // or any unmatched value gets R.string.players, the same label as MALE.
            val gender = metadataCollections.firstOrNull()?.extra?.gender?.lowercase()

            val categories = listOf(
                CategoryModel(
                    id = "0",
                    name = when (gender) {
                        Gender.MALE.key-> context.resources.getString(R.string.players)
                        Gender.FEMALE.key -> context.resources.getString(R.string.players_female)
                        else -> context.resources.getString(R.string.players)
                    },
                    slug = ""
                ),
                CategoryModel(
                    id = "1",
                    name = context.resources.getString(R.string.coaching_staff),
                    slug = ""
                ),
                CategoryModel(
                    id = "2",
                    name = context.resources.getString(R.string.medical_staff),
                    slug = ""
                )
            )

            categoriesState.value = UiStateCategories(
                loading = false,
                categories = Async.Success(categories)
            )
        }
    }

    fun getSquad(preset: FormPreset, squadId: String) {
        viewModelScope.launch {
            loading.value = true
            // This replaces any earlier squad for the preset with Success(null). The screen skips
            // that value and keeps showing its remembered copy until the result arrives.
            squadStates[l_2.m(preset)] =
                UiStateSquad(
                    loading = true,
                )
            // The use case returns an Async, so a failure is stored as Async.Failure for the
            // screen to show with ErrorView.
            val teams = getSquadInfoByCategoryUseCase.getSquad(squadId)
            squadStates[l_2.m(preset)] =
                UiStateSquad(
                    loading = false,
                    squad = teams,
                )
            loading.value = false
        }
    }

    /**
     * The default squad is Async.Success(null), the value the screen treats as nothing new to
     * show.
     */
    data class UiStateSquad(
        val loading: Boolean = false,
        val squad: Async<AppError, RugbySquad> = Async.Success(null)
    )
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Async<AppError, List<CategoryModel>> = Async.Success(null)
    )
}
