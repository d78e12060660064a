package app.events.next

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.toQueryMap
import events.usecase.GetNextEventsUseCase
import eventstate.NextEventsState
import kotlinx.coroutines.launch
import mapping.toPresetDto

/**
 * The next-events modules' state, one entry per module preset (keyed like the other module view
 * models): the events the preset's filters select, the preset's limit at most.
 */
class NextEventsViewModel(
    private val getNextEventsUseCase: GetNextEventsUseCase,
) : ViewModel() {

    val states = mutableStateMapOf<String, NextEventsState>()

    fun loadNextEvents(preset: FormPreset) {
        val key = l_2.m(preset)
        states[key] = NextEventsState(isLoading = true)
        viewModelScope.launch {
            states[key] = NextEventsState(result = getNextEventsUseCase(preset.limit, preset.toPresetDto().toQueryMap()))
        }
    }
}
