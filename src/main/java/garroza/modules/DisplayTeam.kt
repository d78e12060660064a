/*
 * Renders the top scorers module from the widget's player statistics. It keeps players credited
 * with more than zero goals, ranks them by goals and draws one stat row per scorer, with the last
 * row drawn without a divider.
 */
package garroza.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import palette.moduleBackground

/** The team's top scorers: its players with goals, most goals first (at most five). */
@Composable
fun DisplayTeam(modifier: Modifier, garroZa: GarroZaDto, teamName: String?) {
    // The filter drops entries with no player before the non-null assertion below. The sort is
    // stable, so players tied on goals keep the server's order. With no scorers, only the title is
    // drawn.
    val scorers = garroZa.playerStats.orEmpty()
        .filter { it.player != null && it.stats.statOf("goals") > 0f }
        .sortedByDescending { it.stats.statOf("goals") }
        .take(5)
    Column(modifier = modifier.fillMaxWidth().background(moduleBackground()).padding(16.dp)) {
        sectionTitle(stringResource(R.string.top_scorers))
        Column(modifier = Modifier.padding(top = 12.dp)) {
            scorers.forEachIndexed { index, stat ->
                val player = stat.player!!
                // An empty name falls back to the nickname, and a missing nickname to an empty
                // label.
                statRow(
                    player.name?.takeIf { it.isNotEmpty() } ?: player.nickname.orEmpty(),
                    stat.stats.statOf("goals"),
                    isLast = index == scorers.lastIndex
                )
            }
        }
    }
}
