/*
 * Connects a grid module to RalneVexViewModel. A one-shot effect asks the view model to load the
 * row for the module's preset, and the drawer reads that row's state from rowStates on each
 * recomposition.
 */
package ralnevex.ui.modulemagazine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.magazine.MagazineLink
import app.state.Placeholder
import com.google.android.gms.common.api.l_2
import ralnevex.ui.RalneVexViewModel
import ralnevex.ui.loadRowMagazines

/**
 * The grid's magazine module: the row of magazines its preset names, loaded once when shown; a tap
 * on a magazine passes it to [onMagazineClick].
 */
@Composable
fun ModuleMagazineScreen(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    onEmptyButtonClick: () -> Unit,
    gridConfig: GridConfig,
    onMagazineClick: (MagazineLink) -> Unit,
    viewModel: RalneVexViewModel = hiltViewModel(),
) {
    // The effect is keyed on Unit, so the load runs once per entry into composition and not again
    // when module changes.
    LaunchedEffect(Unit) {
        viewModel.loadRowMagazines(module.modulePreset)
    }
    // The module's header, empty state and callbacks reach the drawer unchanged; only the row
    // state comes from the view model.
    RowRalneVexDrawer(
        uiState = viewModel.rowStates[l_2.m(module.modulePreset)],
        moduleHeaderModel = module.moduleHeaderModel,
        gridConfig = gridConfig,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderAction = onButtonAction,
        onMagazineClick = onMagazineClick,
        emptyState = module.moduleState?.empty,
        onEmptyStateClick = onEmptyButtonClick
    )
}
