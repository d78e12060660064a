/*
 * Draws one standings card inside a lazy row item, framed by vertical divider lines. The card's
 * data comes from items[index]. The card's position within its group and the selected team's
 * position come from entry.value. A leading divider is left out for the selected team's card and
 * for the card right after it. A trailing divider closes the group after its last card, unless
 * that card belongs to the selected team.
 */
package app.standings.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.mapping.formatNumberWithDecimals
import app.domain.grid.GridConfig
import app.content.model.CommonStandingsItem
import app.football.squad.NameFormat
import app.theme.LocalDesignSystem
import app.theme.LocalSpacings

@Composable
fun LazyItemScope.StandingsItemDividerContent(
    items: List<CommonStandingsItem>,
    entry: Map.Entry< String, List<CommonStandingsItem>>,
    teamId: String,
    gridConfig: GridConfig,
    onClickTeam: (String) -> Unit,
    index: Int
) {
    val item = items[index]
    val lastItemIndex = entry.value.lastIndex
    // indexOf matches by equality, so when equal items repeat, the first one's position is used.
    val itemIndex = entry.value.indexOf(item)
    // Example: if the selected team is at position 2, the cards at positions 2 and 3 get no
    // leading divider. If the team is absent, the result is -1 and every card gets one.
    val teamIndex = entry.value.indexOfFirst { it.team?.id == teamId }
    // No divider next to the selected team's card (before it and right after it)
    if (teamIndex == -1 || itemIndex != teamIndex && itemIndex != teamIndex + 1) {
        // When no text colour resolves from the grid config, the divider falls back to the design
        // system's strong text colour.
        val dividerColor = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG")
            ?: LocalDesignSystem.current.text().strong()
        Box(
            modifier = Modifier
                .width(1.dp)
                .background(dividerColor)
                .height(LocalConfiguration.current.screenWidthDp.dp.times(0.4f))

        )
        // The horizontal padding leaves a gap between the divider and the card.
        Spacer(
            modifier = Modifier.padding(
                horizontal = LocalSpacings.current.size20
            )
        )
    }
    val teamName = item.team?.id.orEmpty()
    val teamShort = item.team?.getNameFor(NameFormat.SHORT).orEmpty()
    val teamLogo = item.team?.colorAccent.orEmpty()
    val rank = item.position?.toString().orEmpty()
    val teamImage = item.team?.getLogoUrl().orEmpty()
    val points = item.points?.let { formatNumberWithDecimals(it) }.orEmpty()
    HorizontalStandingsItemWithoutContainer(
        itemTeamId = teamName,
        itemTeamName = teamShort,
        itemTeamColorAccent = teamLogo,
        itemPosition = rank,
        itemTeamImage = teamImage,
        itemPoints = points,
        teamId = teamId,
        color = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG"),
        onClickTeam = { entityId ->
            val shouldHandleClick = item.team?.isClickable == true
            if (shouldHandleClick) onClickTeam(entityId)
        }
    )

    // lastItemIndex belongs to entry.value but is compared with index into items, so this relies
    // on index being the card's position within its group.
    if (lastItemIndex == index && item.team?.id != teamId) {
        val dividerColor = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG")
            ?: LocalDesignSystem.current.text().strong()
        Box(
            modifier = Modifier
                .width(1.dp)
                .background(dividerColor)
                .height(LocalConfiguration.current.screenWidthDp.dp.times(0.4f))
        )
    }
}
