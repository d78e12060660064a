package playerdetail2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.domain.tabs.PlayerStatsUIModel
import data.format.displayTitle
import playerdetail.DetailPlayer
import playerdetail.Track
import topplayers.TopScorerItem

/** The player page's stats cards ([playerStatsDrawer]) in the form the page's modules call them. */
object PlayerDetailStatsDrawer {
    @Composable
    fun playerStatsDrawer(
        playerStats: PlayerStatsUIModel,
        fontColor: Color?,
        isGoalKeeper: Boolean,
        topScorersItems: List<TopScorerItem>?,
        modalitiesItems: List<Track>?,
        shield: String?,
        player_image: String,
        id: String,
        onPlayerClick: (String) -> Unit,
    ) = playerdetail2.playerStatsDrawer(
        playerStats = playerStats,
        color = fontColor,
        isGoalkeeper = isGoalKeeper,
        topScorers = topScorersItems,
        tracks = modalitiesItems,
        heatmapPlayerId = shield,
        webSiteUrl = player_image,
        playerId = id,
        onPlayerClick = onPlayerClick,
    )
}

/** The name the player page shows: the nickname, or the name when there is none. */
internal val DetailPlayer.displayTitle: String get() = displayTitle()
