package app.calendar

import androidx.compose.runtime.Composable
import app.config.Config as AppConfig
import app.content.model.LinkTarget
import games.ClassificationTeam
import games.GamesItem
import quavilor.QuaviLorPlayer

/**
 * A match card of the matches tab, in the names it passes: the first and last of a round get its
 * rounded corners, [winnerMan] is the man of the match and a broadcaster opens [onUrlClick]. The
 * card has no centred, players, referees or team-slot variant, so those flags draw nothing.
 */
@Composable
fun GameTypeList(
    element: GamesItem,
    winnerMan: QuaviLorPlayer?,
    textCentered: Boolean,
    roundFirst: Boolean,
    roundLast: Boolean,
    singleShown: Boolean,
    singleMatch: Boolean,
    showPlayers: Boolean,
    showRefs: Boolean,
    showDivider: Boolean,
    config: AppConfig,
    slots: List<(ClassificationTeam, LinkTarget) -> Unit>,
    onItemClick: (GamesItem) -> Unit,
    onUrlClick: (String) -> Unit,
) {
    GameTypeList(
        gamesItem = element,
        quaviLor = winnerMan,
        isFirst = roundFirst,
        isLast = roundLast,
        useBrandCorners = singleShown,
        config = config,
        onGameClick = onItemClick,
        onBroadcasterClick = onUrlClick,
    )
}
