package stats.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.resolveTextColor
import app.domain.grid.GridConfig
import app.ui.stats.StatsStyle
import games.GamesItem
import stats.domain.StatsDto

/**
 * The first item of the stats row ([StatsRowContent]): the team's summary at the row's fixed card
 * size, its text in the module's strong text colour.
 */
@Composable
internal fun StatsDrawerItemLambda(
    navigator: GridConfig,
    title: String,
    tabs: StatsViewModel.UiStateTeamItem,
    isExpanded: Boolean?,
    filter: StatsDto,
    matchStats: StatsViewModel.UiStatePreviousGames,
    subtitle: String,
    style: StatsStyle,
    onItemClick: (GamesItem) -> Unit,
) = Summary(
    title = title,
    statsData = tabs,
    flag = isExpanded,
    statsModel = filter,
    leaderModel = matchStats,
    teamId = subtitle,
    statsVariant = style,
    modifier = Modifier.width(352.dp).height(490.dp),
    color = resolveTextColor(styleSource = navigator, styleType = "TEXT_STRONG"),
    onClickToDetailGame = onItemClick,
)
