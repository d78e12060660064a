/*
 * Fills a lazy list with a header item and a wrapping grid of team tiles, at most three per row.
 * Tapping a tile toggles it against the caller-owned selectedTeamId and selected states, then
 * passes the tapped id to onTeamSelected. Either state may be null; the safe calls then skip that
 * write, but the callback still runs.
 */
package favteam

import androidx.compose.animation.i_2
import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.squad.Team
import app.theme.AppTheme
import com.weldaria.maker.common.R

internal class FavTeamDrawerContentLambda(
    private val teams: List<Team>,
    private val selectedTeamId: MutableState<String>?,
    private val selected: MutableState<Boolean>?,
    private val onTeamSelected: (String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * FlowRow belongs to the experimental layout API, so the opt-in is needed to call it.
     */
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp, vertical = AppTheme.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    text = stringResource(R.string.choose_favourite_team),
                    style = AppTheme.typography.titleMedium,
                    color = d_2.a(currentComposer, 0)
                )
            }
        }

        lazyListScope.item {
            // SpaceBetween spreads each row's tiles, up to three at 100.dp each, across the full
            // width; maxLines is unbounded, so every team gets a place.
            FlowRow(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                maxItemsInEachRow = 3,
                maxLines = Int.MAX_VALUE
            ) {
                // Each tile's onSelected toggles selection: tapping the selected id clears both
                // states, and tapping any other id sets both. With "a" selected, tapping "b"
                // selects it, and tapping "b" again deselects it.
                teams.forEach { team ->
                    FavTeamItemDrawer(
                        modifier = Modifier.width(100.dp),
                        team = team,
                        selectedTeamId = selectedTeamId,
                        onSelected = {
                            val isItemSelected = selectedTeamId?.value == it
                            if (isItemSelected) {
                                selected?.value = false
                                selectedTeamId?.value = ""
                            } else {
                                selected?.value = true
                                selectedTeamId?.value = it
                            }
                            onTeamSelected(it)
                        }
                    )
                }
                // Pads an incomplete last row.
                if (teams.size % 3 != 0)
                    // The check holds whenever the count is not a multiple of three: 7 teams leave
                    // one tile in the last row and make this call, while 6 teams skip it.
                    i_2.b(100, Modifier, currentComposer, 6)
            }
        }
    }
}
