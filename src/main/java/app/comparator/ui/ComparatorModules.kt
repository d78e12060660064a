/*
 * Picks what to draw for one comparator tab module from its moduleType: the player comparator, the
 * team comparator, or nothing for any other type. Each branch first draws its selection screen.
 * Once both sides hold a value, it builds a color set and draws the detailed comparison below.
 * TeamColorResolver builds the colors from the module's configured colors, four hex strings taken
 * from the current AppTheme, and the two sides' accent colors. The caller owns every MutableState
 * holder; this function reads their values and passes the holders on.
 */
package app.comparator.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.domain.grid.Colors
import app.domain.grid.Module
import app.domain.grid.ModuleType.MODULE_TAB_COMPARATOR_PLAYER
import app.domain.grid.ModuleType.MODULE_TAB_COMPARATOR_TEAM
import app.format.colorToHexString
import app.football.squad.Team
import app.state.Placeholder
import app.teams.stats.ComparatorBottomSheetType
import app.teams.stats.TeamStatsInfo
import app.theme.AppTheme
import app.stats.defensive.PlayerComparatorFrame
import teams.colors.TeamColorResolver
import renmevia.ComparatorTeamView
import app.navigation.ComparatorNavigation
import playerdetail.DetailPlayer

@Composable
fun ShowComparatorModules(
    controller: NavController? = null,
    module: Module,
    color: Color,
    snackbarHostState: SnackbarHostState,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    navigation: ComparatorNavigation?,
    player1Mutable: MutableState<DetailPlayer>,
    player2Mutable: MutableState<DetailPlayer>,
    team1Mutable: MutableState<Team>,
    team2Mutable: MutableState<Team>,
    teamStatsCard1: MutableState<TeamStatsInfo>,
    teamStatsCard2: MutableState<TeamStatsInfo>,
    colorsEntitiesPlayers: MutableState<Colors>,
    colorsEntitiesTeams: MutableState<Colors>,
    hasComparator: Boolean = false,
    isTeamStatsVisible: Boolean = false,
    openBottomSheet: (ComparatorBottomSheetType) -> Unit
) {
    // Any moduleType other than the two comparator tabs falls to the empty else branch and draws
    // nothing.
    when (module.moduleType) {
        MODULE_TAB_COMPARATOR_PLAYER -> {
            ComparatorPagePlayersScreen(
                module = module,
                color = color,
                player1 = player1Mutable,
                player2 = player2Mutable,
                colorsEntities = colorsEntitiesPlayers,
                hasComparator = hasComparator,
                onOpenSheet = openBottomSheet
            )

            // The comparison frame appears only when both players are set; with one or none
            // chosen, only the selection screen above is shown.
            if (player1Mutable.value != null && player2Mutable.value != null) {
                // Missing configured colors are replaced by a Colors of three empty strings, so
                // the resolver always receives a non-null set.
                val colors = colorsEntitiesPlayers.value ?: Colors("", "", "")
                // The theme's primary, secondary, surface and content colors are read from
                // AppTheme.current() on each recomposition and turned into lowercase hex strings.
                val primaryHex = colorToHexString(AppTheme.current().palette().primary.color).lowercase()
                val secondaryHex = colorToHexString(AppTheme.current().palette().secondary.color).lowercase()
                val surfaceHex = colorToHexString(AppTheme.current().surface().color()).lowercase()
                val contentHex = colorToHexString(AppTheme.current().content().color()).lowercase()
                // Each player's accent comes from the team of their first squad; no squads, a null
                // team or a null accent gives an empty string.
                val p1Rgb = player1Mutable.value?.squads?.firstOrNull()?.team?.colorAccent ?: ""
                val p2Rgb = player2Mutable.value?.squads?.firstOrNull()?.team?.colorAccent ?: ""

                // The argument order is config colors, four theme hex strings, then the first
                // side's accent before the second's.
                val finalTeamsColors = TeamColorResolver.resolveTeamColors(
                    colors, primaryHex, secondaryHex, surfaceHex, contentHex, p1Rgb, p2Rgb
                )

                PlayerComparatorFrame(
                    player1State = player1Mutable,
                    player2State = player2Mutable,
                    navigation = navigation,
                    colors = finalTeamsColors
                )
            }
        }
        MODULE_TAB_COMPARATOR_TEAM -> {
            ComparatorPageTeamsScreen(
                module = module,
                color = color,
                team1State = team1Mutable,
                team2State = team2Mutable,
                team1StatsState = teamStatsCard1,
                team2StatsState = teamStatsCard2,
                colorsEntities = colorsEntitiesTeams,
                hasComparator = hasComparator,
                onOpenSheet = openBottomSheet
            )

            // This is the same gate as the player branch: the team view is shown only when both
            // teams are set.
            if (team1Mutable.value != null && team2Mutable.value != null) {
                val colors = colorsEntitiesTeams.value ?: Colors("", "", "")
                val primaryHex = colorToHexString(AppTheme.current().palette().primary.color).lowercase()
                val secondaryHex = colorToHexString(AppTheme.current().palette().secondary.color).lowercase()
                val surfaceHex = colorToHexString(AppTheme.current().surface().color()).lowercase()
                val contentHex = colorToHexString(AppTheme.current().content().color()).lowercase()
                // Teams carry their accent directly, while players reach theirs through their
                // first squad.
                val p1Rgb = team1Mutable.value?.colorAccent ?: ""
                val p2Rgb = team2Mutable.value?.colorAccent ?: ""

                val finalTeamsColors = TeamColorResolver.resolveTeamColors(
                    colors, primaryHex, secondaryHex, surfaceHex, contentHex, p1Rgb, p2Rgb
                )

                // isTeamStatsVisible is passed on as hasStats, so the caller decides whether stats
                // appear in the team comparison.
                ComparatorTeamView(
                    team1State = team1Mutable,
                    team2State = team2Mutable,
                    navigation = navigation,
                    hasStats = isTeamStatsVisible,
                    colors = finalTeamsColors
                )
            }
        }
        else -> {}
    }

}
