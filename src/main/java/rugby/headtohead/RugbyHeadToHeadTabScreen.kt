/*
 * Renders a rugby head-to-head tab as a column of modules (head-to-head summary, recent meetings,
 * team trends, season stats and player stats), or an empty view when none of them has anything to
 * show. Five remembered flags start true. Effects keyed on modulesData and map reset them when the
 * inputs change, and each drawer's callback overwrites its own flag. buildSubtitle builds the
 * footer text for the summary module from a string resource, the year of the earliest meeting and
 * the distinct competition names.
 */
package rugby.headtohead

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.content.ColorContrast
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.peltavio.teamtrend.HeadToHeadTeamTrendDrawer
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.rugby.stats.RugbyGeneralHeadToHeadModel
import app.theme.LocalSpacings
import app.ui.headtohead.DrawSeasonStats
import com.weldaria.maker.common.R
import components.header.moduleHeaderFooter
import headtohead.HeadToHeadRecentMeetingsDrawer
import selbevia.HeadToHeadDrawer
import io.drawPlayerStats
import rugby.RugbyMatch
import ui.error.EmptyView

@Composable
internal fun RugbyHeadToHeadTabScreen(
    match: RugbyMatch,
    map: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    modulesData: RugbyGeneralHeadToHeadModel?,
    gridConfig: GridConfig,
    colorsTeams: Pair<String, String>
) {
    // Flags start true so the first composition draws the column, and the drawers get a chance to
    // report whether they have content.
    val showFirstModule = remember { mutableStateOf(true) }
    val showSecondModule = remember { mutableStateOf(true) }
    val showThirdModule = remember { mutableStateOf(true) }
    val showFourthModule = remember { mutableStateOf(true) }
    val showModule = remember { mutableStateOf(true) }

    // Runs after composition and again whenever modulesData changes, including to null. It
    // overwrites whatever the four drawers reported earlier with whether data exists.
    LaunchedEffect(key1 = modulesData) {
        showFirstModule.value = modulesData != null
        showSecondModule.value = modulesData != null
        showThirdModule.value = modulesData != null
        showFourthModule.value = modulesData != null
    }

    // Same pattern for the player stats flag, driven only by whether map is null.
    LaunchedEffect(key1 = map) {
        showModule.value = map != null
    }
    // The empty view replaces everything only when all five flags are false. A single module with
    // content keeps the whole column visible.
    if (!showFirstModule.value && !showSecondModule.value && !showThirdModule.value && !showFourthModule.value && !showModule.value) {
        EmptyView(
            text = stringResource(R.string.rugby_no_info_available_match),
            color = ColorContrast.resolveTextColor(
                grid = gridConfig,
                baseTextColor = "TEXT_STRONG"
            )
        )
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(LocalSpacings.current.size40))
            // Both image values are logo URLs: team A's goes on the left and team B's on the
            // right. A missing team or logo becomes an empty string.
            val strUrlLogo =
                modulesData?.h2hAndRecentMeetingsModuleData?.teamA?.getLogoUrl() ?: ""
            val strHomeName =
                modulesData?.h2hAndRecentMeetingsModuleData?.teamB?.getLogoUrl()
                    ?: ""
            val localMatchesWon =
                modulesData?.h2hAndRecentMeetingsModuleData?.wonGames
            val localMatchesTie =
                modulesData?.h2hAndRecentMeetingsModuleData?.drawnGames
            val localMatchesPlayed =
                modulesData?.h2hAndRecentMeetingsModuleData?.playedGames
            // Example: an earliest date of "2015-03-02" with competitions [A, A, B] gives the
            // title text, then " 2015", then " • ", then "A | B". If lastGames is null, the names
            // list is empty and the footer is empty.
            val localTextHeader =
                buildSubtitle(
                    context = LocalContext.current,
                    titleRes = R.string.rugby_data_since,
                    date = modulesData?.h2hAndRecentMeetingsModuleData?.earliestGame?.date
                        ?: "",
                    usePointSeparator = true,
                    names = modulesData?.h2hAndRecentMeetingsModuleData?.lastGames?.map {
                        it.competition?.name ?: ""
                    }?.distinct() ?: listOf<String>()
                )
            // drawnGames is passed as the count argument to both the recent meetings drawer and
            // the team trend drawer.
            val countLast = modulesData?.h2hAndRecentMeetingsModuleData?.drawnGames
            // The trailing lambda receives the drawer's visibility state and stores it in the
            // first module flag. The same pattern follows for the other drawers.
            HeadToHeadDrawer(
                leftImage = strUrlLogo,
                rightImage = strHomeName,
                wins = localMatchesWon,
                draws = localMatchesTie,
                total = localMatchesPlayed,
                colors = colorsTeams,
                footerText = localTextHeader
            ) { state ->
                showFirstModule.value = state
            }
            HeadToHeadRecentMeetingsDrawer(
                Modifier,
                modulesData?.h2hAndRecentMeetingsModuleData?.lastGames,
                countLast
            ) { state ->
                showSecondModule.value = state
            }
            HeadToHeadTeamTrendDrawer(
                Modifier,
                match,
                modulesData?.homeTeamTrendModuleData,
                modulesData?.awayTeamTrendModuleData,
                countLast,
                { newState -> showThirdModule.value = newState }
            )
            DrawSeasonStats(
                model = modulesData?.seasonStatsModuleData,
                colors = colorsTeams,
                showModule = { newState -> showFourthModule.value = newState }
            )
            // Player stats sit inside a header/footer wrapper whose content is shown only while
            // showModule is true. Its button action does nothing.
            moduleHeaderFooter(
                model = ModuleHeaderModel(
                    headerTitle = stringResource(R.string.rugby_player_stats),
                    headerPosition = ButtonPosition.TOP
                ),

                buttonAction = {},
                showContent = showModule.value,
                gridConfig = gridConfig
            ) {
                // The map is copied into a map with nullable keys. A null map stays null, and the
                // drawer can switch showModule off through its callback.
                drawPlayerStats(map?.toMap<String?, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>(), colorsTeams, showModule = { module -> showModule.value = module })
            }

        }
    }
}

/**
 * Returns the title, an optional year, a separator and the names joined with " | ". Any exception,
 * such as a missing string resource, yields an empty string.
 */
fun buildSubtitle(
    context: Context,
    @StringRes titleRes: Int,
    date: String?,
    usePointSeparator: Boolean,
    names: List<String>
): String {
    var headerText = ""
    try {
        // With no names, the result is empty even when a date and title are available.
        if (names.isEmpty()) return ""
        // The year is the first four characters of date. A shorter date throws, and the inner
        // catch turns it into an empty year, which leaves a lone space before the separator.
        headerText = context.getString(titleRes) +
                (if (date == null) "" else " ${
                    try {
                        date.substring(0, 4)
                    } catch (e: Exception) {
                        ""
                    }
                }")+(if (usePointSeparator) " • " else " ") + names.joinToString(" | ")
    } catch (e: Exception) {
        headerText = ""
    }
    return headerText
}
