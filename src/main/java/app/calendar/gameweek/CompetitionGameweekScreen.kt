package app.calendar.gameweek

import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.state.Placeholder

/** The grid's current-gameweek module of a competition page, drawn as [GameweekScreen] draws it. */
@Composable
fun CompetitionGameweekScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onMatchClick: (String) -> Unit,
    onButtonAction: (PageRef) -> Unit,
) = GameweekScreen(module, gridConfig, isErrorOrEmptyModule, onMatchClick, onButtonAction)
