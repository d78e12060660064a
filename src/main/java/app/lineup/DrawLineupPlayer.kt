package app.lineup

import androidx.compose.runtime.Composable
import app.teamstats.PlayerStatsLineup

/**
 * A player of the pitch grid, in the names the grid passes: the photo shows when
 * [isSearchFilterAvailable] (the line-up draws photos), the rating badge when the match [hasStats],
 * and [playerPlaceholder] marks a line that is not the full five-player width. The cell has no
 * captain's mark, so [isCaptain] draws nothing.
 */
@Composable
fun drawLineupPlayer(
    id: String,
    name: String,
    image: String,
    isSearchFilterAvailable: Boolean,
    isCaptain: Boolean,
    shirtNumber: String,
    assistIcon: Int,
    placeholder: Int,
    player: PlayerStatsLineup,
    onPlayerSelected: (String) -> Unit,
    hasStats: Boolean,
    playerPlaceholder: Boolean,
) {
    LineupPlayerDrawer(
        id = id,
        name = name,
        image = image,
        showImage = isSearchFilterAvailable,
        enabled = true,
        shirtNumber = shirtNumber,
        assistBgRes = assistIcon,
        placeholder = placeholder,
        playerStatsLineup = player,
        onPlayerClick = onPlayerSelected,
        showRating = hasStats,
        isTopRow = playerPlaceholder,
    )
}
