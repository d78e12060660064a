package app.calendar.gameweek

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.grid.PageRef
import app.state.Placeholder
import calendar.carousel.CalendarCompetitionMatchesCarouselDrawer
import calendar.carousel.CalendarCompetitionMatchesCarouselViewModel

/**
 * The grid's current-gameweek module of a competition: the games of the current gameweek (or of
 * the preset's round) of the preset's edition, in the competition's matches carousel; a tap on a
 * match passes its id to [onMatchClick].
 */
@Composable
fun CompetitionGameweekScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onMatchClick: (String) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    viewModel: CalendarCompetitionMatchesCarouselViewModel = hiltViewModel(),
) {
    LaunchedEffect(module.modulePreset) { viewModel.loadCompetition(module.modulePreset.edition.orEmpty()) }
    CalendarCompetitionMatchesCarouselDrawer(
        module = module,
        gridConfig = gridConfig,
        viewModel = viewModel,
        calendarVariant = ModuleType.MODULE_COMPETITION_FOOTBALL_MATCHES_CURRENT_GAMEWEEK,
        competitionState = viewModel.competitionState.value,
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onMatchClick = { game -> onMatchClick(game.id) },
        onHeaderActionClick = onButtonAction
    )
}
