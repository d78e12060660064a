/*
 * Adds two lazy-list entries to a LazyListScope in fixed order: a drawer item built from the
 * title, tabs, filter and match stats, then a fixed-width classification block. The class is
 * itself a function of LazyListScope, so an instance can be passed wherever list content is
 * expected, and every input is captured at construction.
 */
package stats.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.grid.GridConfig
import app.theme.MakerTheme
import app.ui.stats.StatsStyle
import games.GamesItem
import stats.domain.StatsDto

internal class StatsRowContent(
    private val navigator: GridConfig,
    private val title: String,
    private val tabs: StatsViewModel.UiStateTeamItem,
    private val isExpanded: Boolean?,
    private val filter: StatsDto,
    private val matchStats: StatsViewModel.UiStatePreviousGames,
    private val subtitle: String,
    private val styles: StatsStyle,
    private val onItemClick: (GamesItem) -> Unit,
    private val stats: StatsViewModel.UiStateClassification,
    private val onHeaderClick: (String, String, String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each call appends both entries again, so invoking twice on one scope gives four entries.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            StatsDrawerItemLambda(
                navigator = navigator,
                title = title,
                tabs = tabs,
                isExpanded = isExpanded,
                filter = filter,
                matchStats = matchStats,
                subtitle = subtitle,
                style = styles,
                onItemClick = onItemClick,
            )
        }
        listScope.item {
            // The subtitle string is passed on as the team id, and the style the drawer item
            // receives becomes statsVariant.
            Classification(
                classification = stats,
                teamId = subtitle,
                statsVariant = styles,
                onClickTeamStatSingle = onHeaderClick,
                modifier = Modifier
                    .width(360.dp)
                    .padding(
                        start = 0.dp,
                        top = 38.dp,
                        end = MakerTheme.LocalSpacings.current.size20,
                        bottom = 0.dp,
                    ),
            )
        }
    }
}
