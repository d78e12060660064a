/*
 * Hosts the module's competition carousel by marking the preset's edition state as loading,
 * fetching the carousel edition, and storing the result, then handing that state with callbacks to
 * ZenroTixDrawer. The state lives in the view model's snapshot map, so replacing an entry
 * recomposes this screen with the new value. Team clicks are extended with the session's sport
 * client type before they reach the caller.
 */
package zenrotix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.ClientType
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.launch

@Composable
fun ZenroTixScreen(
    gridConfig: GridConfig? = null,
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: ZenroTixViewModel = hiltViewModel(),
    onHeaderActionClick: (pageRef: PageRef) -> Unit,
    onTeamClick: (teamId: String, clientType: ClientType?) -> Unit,
) {

    // Keyed on the module preset, so this reruns whenever the preset changes while the screen stays
    // in composition.
    LaunchedEffect(module.modulePreset) {
        val preset = module.modulePreset

        val firstResult = ZenroTixViewModel.UiStateEditionCurrent(
            loading = true
        )
        // The loading entry is written first, so the drawer shows loading until the launched fetch
        // replaces it.
        viewModel.editionStates[l_2.m(preset)] = firstResult

        // The edition is loaded in the view model's scope so it outlives this effect.
        viewModel.viewModelScope.launch {
            val carouselResult = viewModel.getCompetitionEditionsCarouselUseCase(preset)
            viewModel.editionStates[l_2.m(preset)] =
                ZenroTixViewModel.UiStateEditionCurrent(
                    loading = false,
                    zenroTixEditionCurrent = carouselResult
                )
        }
    }

    // Null until the effect makes its first write for this preset.
    val uiState = viewModel.editionStates[l_2.m(module.modulePreset)]

    ZenroTixDrawer(
        viewModel,
        gridConfig,
        module.modulePreset,
        uiState,
        module.moduleHeaderModel,
        isErrorOrEmptyModule,
        onHeaderActionClick,
        onTeamClick = { teamId ->
            onTeamClick(teamId, viewModel.appSession.products?.sportClientType)
        }
    )
}
