/*
 * Binds one game, its games filter, the config and the callbacks into a no-argument composable
 * that draws the footer buttons through ShowButtonsFooter. Ticket callbacks are passed before the
 * game click callback.
 */
package football.ui.games

import androidx.compose.runtime.Composable
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import games.GameSlot
import games.GamesFilter
import games.GamesItem

class GamesDrawerTicketLambda(
    private val config: AppConfig,
    private val game: GamesItem,
    private val gamesData: GamesFilter,
    private val ticketButtonClicks: List<(GameSlot, LinkTarget) -> Unit>,
    private val onGameClick: (GamesItem) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ShowButtonsFooter(game, gamesData, config, ticketButtonClicks, onGameClick)
    }
}
