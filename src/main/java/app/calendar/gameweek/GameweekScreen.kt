package app.calendar.gameweek

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.async.Async
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.ModuleType
import app.domain.grid.PageRef
import app.state.Placeholder
import calendar.carousel.CalendarCompetitionMatchesCarouselViewModel
import calendar.carousel.ShowGamesCurrentWeek
import com.google.android.gms.common.api.l_2
import components.header.moduleHeaderFooter

/**
 * The grid's current-gameweek module of a team: the games the preset's team plays in the current
 * gameweek of the preset's competition, drawn as the competition's gameweek carousel draws its
 * games; a tap on a match passes its id to [onMatchClick].
 */
@Composable
fun GameweekScreen(
    module: Module,
    gridConfig: GridConfig,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onMatchClick: (String) -> Unit,
    onButtonAction: (PageRef) -> Unit,
    viewModel: CalendarCompetitionMatchesCarouselViewModel = hiltViewModel(),
) {
    LaunchedEffect(module.modulePreset) { viewModel.loadTeamGameweek(module.modulePreset) }
    val state = viewModel.loadingStates[l_2.m(module.modulePreset)]
    val games = (state?.calendarCompetition as? Async.Success)?.value
    moduleHeaderFooter(
        model = module.moduleHeaderModel,
        buttonAction = onButtonAction,
        showContent = !games?.data.isNullOrEmpty(),
        isLoading = state?.loading != false,
        onPlaceholderChange = isErrorOrEmptyModule,
        gridConfig = gridConfig,
    ) {
        // The carousel draws its games for the competition module's variant only.
        games?.let { ShowGamesCurrentWeek(ModuleType.MODULE_A, it, gameId = null) { game -> onMatchClick(game.id) } }
    }
}
