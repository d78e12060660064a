/*
 * Renders one row of a lazy match list. It looks up the man-of-the-match winner for the game at
 * the index, then draws the row with GameTypeList inside a MatchColorsLocal scope that carries the
 * current color overrides. The row's data comes from matches, but its first, last and single flags
 * and its divider rule are computed from the size of tabState.matches. A divider follows each row
 * except the last row of a round that has a title or subtitle.
 */
package app.competition.clubsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.GameTypeList

import app.content.model.LinkTarget
import games.ClassificationTeam
import games.GamesItem
import app.theme.LocalColorOverrides
import app.theme.LocalDesignSystem
import matchcolors.MatchColorsLocal

class MatchesItemsContent(
    private val matches: List<GamesItem>,
    private val viewModel: BaseViewModelModule,
    private val tabState: BaseViewModelModule.Round,
    private val onMatchClick: (GamesItem) -> Unit,
    private val actionSlots: List<(ClassificationTeam, LinkTarget) -> Unit>,
    private val onUrlClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The winner is the entry whose gameId equals this match's id; it stays null when the list
        // has no value yet or holds no such entry.
        val player = matches[index].let { match ->
            //Get winner player
            viewModel
            .manOfTheMatches.value
            ?.find { it.gameId == match.id }
            ?.winnerPlayer
        }
        // The overrides are read here, in the composable context, and handed to MatchColorsLocal
        // for everything drawn inside it.
        val colorOverrides = LocalColorOverrides.current
        MatchColorsLocal(colors = colorOverrides)
        {
            // The first and last flags are set only when the round has more than one match; for
            // example, with 3 matches index 0 is first and index 2 is last, and with 1 match only
            // singleShown is true.
            GameTypeList(
                element = matches[index],
                winnerMan = player,
                textCentered = false,
                roundFirst = index == 0 && tabState.matches.size > 1,
                roundLast = index == tabState.matches.size - 1 && tabState.matches.size > 1,
                singleShown = tabState.matches.size == 1,
                singleMatch = false,
                showPlayers = false,
                showRefs = false,
                showDivider = true,
                config = viewModel.configProvider.config,
                slots = actionSlots,
                onItemClick =
                    if (matches[index].homeTeam.name.isEmpty() && matches[index].homeTeam.shortName.isEmpty() && matches[index].awayTeam.name.isEmpty()  && matches[index].awayTeam.shortName.isEmpty() && matches[index].description.isEmpty()) {
                        {}
                    } else {
                        // Clicks do nothing when both team names, both short names and the
                        // description are all empty.
                        onMatchClick
                    },
                onUrlClick = onUrlClick,
            )


            // Divider line after each match
            if ((tabState.title.isNotEmpty() || tabState.subtitle.isNotEmpty()) && index >= tabState.matches.size - 1)
                // Skips the divider when the round has a title or subtitle and this index is at or
                // beyond the last position of tabState.matches.
                return@MatchColorsLocal
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .background(LocalDesignSystem.current.lineColors().divider())
            )
        }
    }
}
