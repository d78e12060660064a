package app.events.next

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder
import com.google.android.gms.common.api.l_2
import events.NextEvent
import nextevents.NextEventsDrawer
import variant.EventVariant

/**
 * The grid's next-events module: the events its preset selects, loaded once when shown, as a list
 * (variant A) or a row of cards (a card design ending in "b"); with none, the shared empty message.
 */
@Composable
fun NextEventsScreen(
    moduleData: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    onEventClick: (NextEvent) -> Unit,
    onEmptyButtonClick: () -> Unit,
    viewModel: NextEventsViewModel = hiltViewModel(),
) {
    LaunchedEffect(Unit) { viewModel.loadNextEvents(moduleData.modulePreset) }
    val variant = if (moduleData.moduleConfig.cardDesign.endsWith("b", ignoreCase = true)) EventVariant.B else EventVariant.A
    NextEventsDrawer(
        state = viewModel.states[l_2.m(moduleData.modulePreset)],
        eventVariant = variant,
        emptyMessage = "",
        gridConfig = gridConfig,
        moduleHeaderModel = moduleData.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        headerButtonClick = onButtonAction,
        onEventClick = onEventClick,
        emptyState = moduleData.moduleState?.empty,
        onEmptyStateClick = onEmptyButtonClick,
    )
}
