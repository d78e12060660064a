/*
 * Renders the comparator's teams header row inside a lazy list: a column with a background parsed
 * from colorKey wraps ComparatorPageTeamsScreen. Before drawing, it copies the page module's
 * configured colors into the shared summary state, which ComparatorStatsItem reads when it
 * resolves team colors. The team, lineup and summary states are passed on as the MutableState
 * objects held by the refs, so the screen works on the same state objects as the other rows.
 */
package app.comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.comparator.teams.ComparatorTeamsViewModel
import app.domain.grid.Colors
import app.domain.grid.Module
import app.football.squad.Team
import app.format.parseHexColor
import app.teams.stats.TeamStatsInfo
import kotlin.jvm.internal.Ref

internal class ComparatorHeaderItem2(
    private val colorKey: String,
    private val summaryState: Ref.ObjectRef<MutableState<Colors?>>,
    private val pageData: Module,
    private val backgroundColor: Color,
    private val homeTeamState: Ref.ObjectRef<MutableState<Team?>>,
    private val awayTeamState: Ref.ObjectRef<MutableState<Team?>>,
    private val homeLineupState: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    private val awayLineupState: Ref.ObjectRef<MutableState<TeamStatsInfo?>>,
    private val viewModel: ComparatorTeamsViewModel,
    private val leftExpanded: MutableState<Boolean>,
    private val rightExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // If colorKey does not parse as a hex color, the background falls back to transparent
        // instead of failing.
        Column(
            modifier = Modifier.background(parseHexColor(colorKey) ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shared summary colors always follow the page module's configuration
            summaryState.element.value = pageData.moduleConfig.colors
            ComparatorPageTeamsScreen(
                pageData,
                backgroundColor,
                homeTeamState.element,
                awayTeamState.element,
                homeLineupState.element,
                awayLineupState.element,
                summaryState.element,
                viewModel.isTeamsScreenEnabled.value,
                remember(leftExpanded, rightExpanded) {
                    // Because remember is keyed on both expansion states, one toggle instance is
                    // kept across recompositions and a new one is built only when either state
                    // object changes.
                    ComparatorExpandedToggle(leftExpanded, rightExpanded)
                }
            )
        }
    }
}
