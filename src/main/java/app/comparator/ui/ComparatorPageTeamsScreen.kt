/*
 * Renders the team comparison screen: an optional sponsor block, then either a progress indicator
 * or two team selector cards. While isEnabled is true only the progress indicator shows. Otherwise
 * the current teams, stats and saved colors are read from their MutableState holders. Display
 * colors are then resolved through TeamColorResolver from theme colors and each team's accent.
 * Tapping a selector launches a coroutine in a composition-scoped scope that asks the caller to
 * open the TEAM1 or TEAM2 bottom sheet.
 */
package app.comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.domain.grid.Colors
import app.domain.grid.Module
import app.football.squad.Team
import app.format.colorToHexString
import app.teams.stats.ComparatorBottomSheetType
import app.teams.stats.TeamStatsInfo
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import components.sponsors.BigSponsorDrawer
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import teams.colors.TeamColorResolver

@Composable
fun ComparatorPageTeamsScreen(
    module: Module,
    color: Color,
    team1Mutable: MutableState<Team?>,
    team2Mutable: MutableState<Team?>,
    teamStatsCard1: MutableState<TeamStatsInfo?>,
    teamStatsCard2: MutableState<TeamStatsInfo?>,
    colorsEntitiesTeams: MutableState<Colors?>,
    isEnabled: Boolean = false,
    openBottomSheet: (ComparatorBottomSheetType) -> Unit
) {
    // Remembered across recompositions and cancelled when this composable leaves the composition,
    // so launched sheet requests do not outlive the screen.
    val scope = rememberCoroutineScope()
    // The sponsor block is drawn only when sponsors is non-null. It sits above both the loading
    // and the selector branches.
    module.moduleHeaderModel.sponsors?.let { sponsors ->
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacings.size40),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(AppTheme.spacings.size60))
            BigSponsorDrawer(sponsors = sponsors)
        }
    }
    // While loading, the progress bar replaces the selectors entirely, so no team state is read in
    // that case.
    if (isEnabled) {
        Column(
            modifier = Modifier.padding(vertical = MakerTheme.LocalSpacings.current.size120),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProgressBarModule()
        }
    } else {
        val teamHint = stringResource(R.string.select_one_team)
        // Resolves the same string resource as teamHint, so both single-team hints show identical
        // text.
        val team1Hint = stringResource(R.string.select_one_team)
        val twoTeamsHint = stringResource(R.string.select_two_teams_to_compare)
        val team1 = team1Mutable.value
        val team2 = team2Mutable.value
        val stats1 = teamStatsCard1.value
        val stats2 = teamStatsCard2.value
        // With nothing saved, a Colors of three empty strings stands in, so the resolver always
        // receives a non-null value.
        val savedColors = colorsEntitiesTeams.value ?: Colors("", "", "")
        // Home, away, accent and selected theme colors are passed to the resolver as lowercase hex
        // strings.
        val homeColor = colorToHexString(AppTheme.colors.scoreColors().home.hex).lowercase()
        val awayColor = colorToHexString(AppTheme.colors.scoreColors().away.hex).lowercase()
        val accentColor = colorToHexString(AppTheme.colors.textColors().accent()).lowercase()
        val selectedColor = colorToHexString(AppTheme.colors.tabColors().selected()).lowercase()
        // A missing team or missing accent becomes an empty string rather than null.
        val team1Accent = team1Mutable.value?.colorAccent.orEmpty()
        val team2Accent = team2Mutable.value?.colorAccent.orEmpty()
        val entitiesColors = TeamColorResolver.resolveTeamColors(
            currentColors = savedColors,
            homeHex = homeColor,
            awayHex = awayColor,
            neutralHex = accentColor,
            baseHex = selectedColor,
            team1Accent = team1Accent,
            team2Accent = team2Accent
        )

        // The two select callbacks differ only in the sheet type they request: TEAM1 for the first
        // card, TEAM2 for the second.
        SelectorsCards(
            teamHint = teamHint,
            team1Hint = team1Hint,
            twoTeamsHint = twoTeamsHint,
            color = color,
            team1 = team1,
            team2 = team2,
            teamStatsCard1 = stats1,
            teamStatsCard2 = stats2,
            entitiesColors = entitiesColors,
            selectTeam1 = { scope.launch { openBottomSheet(ComparatorBottomSheetType.TEAM1) } },
            selectTeam2 = { scope.launch { openBottomSheet(ComparatorBottomSheetType.TEAM2) } }
        )
    }
}
