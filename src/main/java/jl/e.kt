package jl

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as Result
import app.repository.AppError
import app.stats.usecase.GetGarroZaUseCase
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import kotlinx.coroutines.launch

/**
 * The garro za view model, as ViewModelFactoryModule builds it (key "jl.e"): it loads a team's
 * stats widget for app.garroza.ui.GarroZaScreen.
 */
class e(
    val garroZa: GetGarroZaUseCase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The last loaded widget (a success with null before any load) and whether a load runs. */
    val garroZaState = mutableStateOf<Result<AppError, GarroZaDto?>>(Result.Success(null))
    val loading = mutableStateOf(false)

    /** Loads the stats widget of [teamId] from the client's data, all competitions. */
    fun load(teamId: String) {
        viewModelScope.launch {
            loading.value = true
            garroZaState.value = garroZa.widget(teamId, mode = null, competition = null)
            loading.value = false
        }
    }
}
