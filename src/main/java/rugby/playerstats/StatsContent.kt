package rugby.playerstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.domain.grid.GridConfig
import app.format.parseHexColor
import app.rugby.stats.RugbyMatchStatsMap

/**
 * The stats tab of a rugby match: the teams' stats, then, when [showFilter] is set, the players'
 * stats with their category filter. Drawn on the grid's background; team colours are hex strings.
 */
@Composable
fun StatsContent(
    modifier: Modifier? = null,
    matchStatsMap: RugbyMatchStatsMap?,
    gridConfig: GridConfig,
    colorsTeams: Pair<String, String>,
    showFilter: Boolean = true
) {
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(parseHexColor(gridConfig.colorConfig.backgroundColor) ?: Color.Transparent)
    ) {
        RugbyTeamStatsDrawer(matchStats = matchStatsMap, colorsTeams = colorsTeams, isLoading = matchStatsMap == null)
        if (showFilter) {
            RugbyPlayerStatsDrawer(
                matchStats = matchStatsMap,
                colorsTeams = Pair(
                    parseHexColor(colorsTeams.first) ?: Color.Unspecified,
                    parseHexColor(colorsTeams.second) ?: Color.Unspecified
                )
            )
        }
    }
}
