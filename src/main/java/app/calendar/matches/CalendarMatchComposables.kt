/*
 * Draws the competition matches module: a row of arrows that step through the view model's
 * gameweeks around the selected gameweek's name, then that gameweek's games as a progress bar, an
 * error with retry, an empty state or a lazy list. An arrow calls selectGameweek, which moves the
 * selection and reloads the games into matchesState, and that state decides what is drawn below.
 * ShowGame draws one game as a list row or a card, as the display mode says.
 */
package app.calendar.matches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.async.Async
import app.calendar.GameTypeList
import app.content.model.LinkTarget
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.matches.MatchListMode as CalendarVariant
import app.ui.components.ProgressBar
import com.weldaria.maker.common.R
import football.ui.games.GamesItemDrawer
import games.GameSlot
import games.GamesItem
import quavilor.QuaviLorPlayer
import ui.error.EmptyView
import ui.error.ErrorView
import app.config.Config as AppConfig

/** The gameweek switch and the match list of the competition matches module. */
object CalendarMatchComposables {

    /**
     * Reads selectedIndex, gameweeks, selectedGameweekName and matchesState, which are Compose
     * state, so the switch and the list redraw when the view model changes them.
     */
    @Composable
    fun CalendarCompetitionMatchDrawer(
        displayMode: CalendarVariant,
        viewModel: CalendarCompetitionMatchesViewModel,
        module: Module,
        gridConfig: GridConfig,
        onMatchClick: (GamesItem) -> Unit,
        onEmptyStateClick: () -> Unit,
        onTicketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
        onBroadcasterClick: (String) -> Unit
    ) {
        // The index is -1 while the selected gameweek is not in the list (see resetSelection), and
        // that turns both arrows off.
        val index = viewModel.selectedIndex.intValue
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(enabled = index > 0, onClick = { viewModel.selectGameweek(index - 1) }) { Text("<") }
                Text(viewModel.selectedGameweekName.value, color = gridConfig.resolveTextColor("TEXT_STRONG") ?: androidx.compose.ui.graphics.Color.Unspecified)
                // Next is off on the last gameweek: with 5 gameweeks, index 4 is outside 0 until
                // 4. An empty list gives 0 until -1, so both arrows are off.
                TextButton(enabled = index in 0 until viewModel.gameweeks.value.size - 1, onClick = { viewModel.selectGameweek(index + 1) }) { Text(">") }
            }
            val matches = viewModel.matchesState.value
            val result = matches.result
            // The branches are tried in order, so loading wins over any result, and an empty
            // success is caught before the general Success branch.
            when {
                matches.loading -> ProgressBar.ProgressBarModule()
                result is Async.Failure -> ErrorView(result.error, onRetry = { viewModel.refreshMatches() })
                result is Async.Success && result.value.data.isEmpty() -> {
                    // When the module defines its own empty state, it is shown with its click
                    // action in place of the generic no-results text.
                    val empty = module.moduleState?.empty
                    if (empty != null) EmptyStateContent(empty, onEmptyStateClick)
                    else EmptyView(stringResource(R.string.no_results_available))
                }
                // The list gets a fixed height equal to the screen height in dp, taken from the
                // current configuration.
                result is Async.Success -> LazyColumn(
                    modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
                    content = CompetitionMatchesListBuilder(
                        result.value, viewModel, displayMode, onMatchClick, onTicketButtonClicks, onBroadcasterClick
                    )
                )
            }
        }
    }

    /** One game: a list row (LIST, MIX) or a card (CARDS); the module has no stadium action. */
    @Composable
    fun ShowGame(
        displayMode: CalendarVariant,
        game: GamesItem,
        winnerPlayer: QuaviLorPlayer?,
        config: AppConfig,
        onMatchClick: (GamesItem) -> Unit,
        ticketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
        onBroadcasterClick: (String) -> Unit
    ) {
        // LIST and MIX draw the same list row, which receives the ticket actions as its buttons.
        when (displayMode) {
            CalendarVariant.LIST, CalendarVariant.MIX -> GameTypeList(
                gamesItem = game,
                quaviLor = winnerPlayer,
                config = config,
                buttonClickActions = ticketButtonClicks,
                onGameClick = onMatchClick,
                onBroadcasterClick = onBroadcasterClick
            )
            // A CARDS game fills the row's width.
            CalendarVariant.CARDS -> GamesItemDrawer(
                gamesItem = game,
                modifier = Modifier.fillMaxWidth(),
                config = config,
                buttons = ticketButtonClicks,
                onGameClick = onMatchClick,
                onStadiumClick = {},
                onBroadcasterClick = onBroadcasterClick
            )
        }
    }
}
