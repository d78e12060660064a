/*
 * Shows a head-to-head team trend section with a home/away chip selector and up to five recent
 * scored games for the selected team. The selection lives in remembered state, starts on the home
 * team and picks both the games list and the competition names for the subtitle. Only the first
 * five games are considered, and those missing either score are dropped. If the chosen list is
 * null or none of the first five have both scores, it calls showModule(false) and draws nothing.
 */
package app.peltavio.teamtrend

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.isFiniteFloat
import app.mapping3.DateUtils
import app.peltavio.headtohead.HeadToHeadCommonModuleContainer
import app.theme.AppTheme
import app.ui.chips.LabeledText
import app.ui.chips.TeamChipSelector
import app.ui.components.DividerColors
import com.weldaria.maker.common.R
import rugby.RugbyGamesItem
import rugby.RugbyMatch
import rugby.headtohead.buildSubtitle

@Composable
fun HeadToHeadTeamTrendDrawer(
    modifier: Modifier = Modifier,
    match: RugbyMatch,
    homeGames: List<RugbyGamesItem>?,
    awayGames: List<RugbyGamesItem>?,
    homeAwayScores: List<Int>?,
    showModule: (Boolean) -> Unit,
) {
    //filter 1 - By home away form
    val homeFilter = LabeledText(match.homeTeam?.id, match.homeTeam?.logoUrl ?: "", match.homeTeam?.preferredNickname ?: "")
    val awayFilter = LabeledText(match.awayTeam?.id, match.awayTeam?.logoUrl ?: "", match.awayTeam?.preferredNickname ?: "")
    val validHomeAwayScores = homeAwayScores?.takeIf { it.isNotEmpty() }
    // remember keeps the chosen chip across recompositions; tapping a chip reassigns it, which
    // recomposes with the other team's games and subtitle.
    var selected by remember { mutableStateOf(homeFilter) }
    // The games list is chosen by comparing the whole filter with ==, while the competition names
    // below compare only ids.
    val games = if (selected == homeFilter) homeGames else awayGames

    //Data source from footer
    val context = LocalContext.current
    // Missing competition names become empty strings before duplicates are removed, so names A, A
    // and null give the list A and "".
    val competitionNames = if (selected.id == match.homeTeam?.id) {
        homeGames?.map { it.competition?.name ?: "" }?.distinct() ?: emptyList()
    } else {
        awayGames?.map { it.competition?.name ?: "" }?.distinct() ?: emptyList()
    }
    val sourceText = buildSubtitle(context, R.string.rugby_data_from, null, false, competitionNames)

    // A null list for the selected team hides the module and returns without composing any
    // content.
    if (games == null) {
        showModule(false)
        return
    } else {
        // take runs before filter, so five games with one missing a score give four rows, not a
        // later fifth game.
        val filteredGames = games.take(5).filter { it.homeScore != null && it.awayScore != null }
        if (filteredGames.isNotEmpty()) {
            HeadToHeadCommonModuleContainer(
                modifier = modifier,
                title = stringResource(R.string.rugby_team_trend),
                subtitle = sourceText,
                content = {
                    Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))

                    TeamChipSelector(
                        homeTeam = homeFilter,
                        awayTeam = awayFilter,
                        selectedTeam = selected,
                        onSelectTeam = { selected = it }
                    )

                    Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))

                    filteredGames.forEachIndexed { index, game ->
                        val homeScore = game.homeScore
                        val awayScore = game.awayScore
                        // Copying the scores into locals lets this check smart-cast them to
                        // non-null for toString and the draw test.
                        if (homeScore != null && awayScore != null) {
                            // The home/away score pair is passed only when the list is non-empty
                            // and its first two values are finite floats; otherwise it is null.
                            TeamTrendItem(
                                modifier = Modifier.fillMaxWidth(),
                                formattedDate = DateUtils.getFormattedDate(game.date, null, 3),
                                homeLogo = game.homeTeam?.logoUrl ?: "",
                                homeName = game.homeTeam?.title ?: "",
                                homeScore = homeScore.toString(),
                                awayScore = awayScore.toString(),
                                awayLogo = game.awayTeam?.logoUrl ?: "",
                                awayName = game.awayTeam?.title ?: "",
                                homeTeamId = game.homeTeam?.id ?: "",
                                currentTeamId = selected.id ?: "",
                                isDraw = homeScore == awayScore,
                                homeAwayScores = validHomeAwayScores
                                    ?.takeIf { isFiniteFloat(it[0].toFloat()) && isFiniteFloat(it[1].toFloat()) }
                                    ?.let { it[0].toFloat() to it[1].toFloat() },
                            )

                            // Dividers go only between rows: with three rows, they follow indexes
                            // 0 and 1 but not the last.
                            if (index < filteredGames.lastIndex) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(vertical = AppTheme.dimens.itemSpacing),
                                    thickness = 1.dp,
                                    color = DividerColors.color
                                )
                            }
                        }
                    }
                }
            )
        } else {
            // Reached when the list exists but none of its first five games has both scores.
            showModule(false)
        }
    }
}
