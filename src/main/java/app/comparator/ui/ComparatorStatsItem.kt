/*
 * Renders the comparator's stats row inside a lazy list. Once both team states hold a team, it
 * shows ComparatorTeamView with colors resolved from three sources: the shared summary colors, the
 * app theme and each team's accent. The summary colors come from the state that
 * ComparatorHeaderItem2 fills from the module configuration; until that happens, a Colors built
 * from three empty strings is used. The background is parsed from colorKey and is transparent when
 * it does not parse.
 */
package app.comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.navigation.ComparatorNavigation
import app.comparator.teams.ComparatorTeamsViewModel
import app.domain.grid.Colors
import app.football.squad.Team
import app.format.colorToHexString
import app.format.parseHexColor
import app.theme.appColors
import kotlin.jvm.internal.Ref
import teams.colors.TeamColorResolver
import renmevia.ComparatorTeamView

internal class ComparatorStatsItem(
    private val colorKey: String,
    private val homeTeamState: Ref.ObjectRef<MutableState<Team?>>,
    private val awayTeamState: Ref.ObjectRef<MutableState<Team?>>,
    private val viewModel: ComparatorTeamsViewModel,
    private val summaryState: Ref.ObjectRef<MutableState<Colors?>>,
    private val request: ComparatorNavigation?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.background(parseHexColor(colorKey) ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The team comparison is only shown once both teams are loaded
            if (homeTeamState.element.value != null && awayTeamState.element.value != null) {
                // The same colorKey background is applied to both the enclosing column and the
                // team view.
                ComparatorTeamView(
                    Modifier.background(parseHexColor(colorKey) ?: Color.Transparent),
                    homeTeamState.element,
                    awayTeamState.element,
                    request,
                    viewModel.isStatsViewEnabled.value,
                    TeamColorResolver.resolveTeamColors(
                        summaryState.element.value ?: Colors("", "", ""),
                        colorToHexString(appColors().brand.primary.base).lowercase(),
                        colorToHexString(appColors().brand.secondary.base).lowercase(),
                        colorToHexString(appColors().surface.background).lowercase(),
                        colorToHexString(appColors().text.primary).lowercase(),
                        homeTeamState.element.value?.colorAccent ?: "",
                        awayTeamState.element.value?.colorAccent ?: ""
                    )
                )
            }
        }
    }
}
