/*
 * Chooses one of three rugby match list layouts from the game's period name and wraps it in a Box
 * that carries the caller's modifier.
 */
package app.ui.rugby

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mapper3.NewsMapper
import rugby.RugbyGamesItem

@Composable
fun RugbyTimeDateMatchList(
    modifier: Modifier = Modifier,
    gameItem: RugbyGamesItem,
    ticketing: Boolean? = true,
    liveHighlight:Boolean = true,
) {
    // A missing period gives an empty status, and the when has no else branch, so a status that
    // none of the three checks accept draws nothing.
    val status = gameItem.period?.name.orEmpty()
    val label = gameItem.period?.shortName.orEmpty()
    when {
        NewsMapper.isPreMatch(status) -> Box(modifier) {
            DisplayRugbyPreMatchList(
                gameItem,ticketing
            )
        }

        NewsMapper.isLive(status) -> Box(modifier) {
            DisplayRugbyLiveMatchList(
                gameItem, label, liveHighlight
            )
        }

        NewsMapper.isPostMatch(status) -> Box(modifier) {
            DisplayRugbyPostMatchList(
                gameItem, ticketing
            )
        }
    }
}
