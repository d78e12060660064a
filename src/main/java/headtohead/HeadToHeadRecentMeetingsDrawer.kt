/*
 * Draws the head-to-head "recent meetings" card for rugby matches. It shows up to five past
 * meetings that have both scores. Each meeting is a row with team logos and nicknames, the score,
 * the competition and the date, and dividers separate the rows. When there is nothing to draw, it
 * calls showModule(false) instead, so the caller can hide the module.
 */
package headtohead

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.isFiniteFloat
import app.mapping3.DateUtils
import app.peltavio.headtohead.HeadToHeadCommonModuleContainer
import app.theme.AppTheme
import app.ui.components.DividerColors
import com.weldaria.maker.common.R as CommonR
import app.theme.AppTheme as Theme
import rugby.RugbyMatch

/**
 * Here, matches being null and every candidate match lacking a score are handled the same way.
 * Both lead to showModule(false) and no card is drawn.
 */
@Composable
fun HeadToHeadRecentMeetingsDrawer(
    modifier: Modifier = Modifier,
    matches: List<RugbyMatch>?,
    stats: List<Int>?,
    showModule: (Boolean) -> Unit
) {
    // Taking five comes before filtering, so the card can show fewer than five rows. For example,
    // if two of the first five matches lack a score, only three rows appear, even when later
    // matches have both scores.
    matches
        ?.take(5)
        ?.filter { it.homeScore != null && it.awayScore != null }
        ?.let { listRecentMeetings ->
            if (listRecentMeetings.isNotEmpty()) {
                HeadToHeadCommonModuleContainer(
                    modifier = modifier,
                    title = stringResource(CommonR.string.rugby_recent_meetings),
                ) {
                    Spacer(modifier = Modifier.height(Theme.spacings.size60))
                    listRecentMeetings.forEachIndexed { index, meeting ->

                        val homeLogo = meeting.homeTeam?.getLogoUrl().orEmpty()
                        val homeShortName = meeting.homeTeam?.getPreferredNickname().orEmpty()
                        val competitionNameText = meeting.competition?.name.orEmpty()
                        // These scores are never "null" strings, because the filter above kept
                        // only matches where both scores are non-null.
                        val matchScoreHomeText = meeting.homeScore.toString()
                        val matchScoreAwayText = meeting.awayScore.toString()
                        val matchDate = DateUtils.formatMediumDate(meeting.date)
                        val awayLogo = meeting.awayTeam?.getLogoUrl().orEmpty()
                        val awayShortName = meeting.awayTeam?.getPreferredNickname().orEmpty()
                        // Equal scores mark a draw, and only a draw row is asked to show its bar.
                        val isDraw = meeting.homeScore == meeting.awayScore
                        // Percentages only when both stat values are finite
                        val homePercentage = if (stats != null && stats.size >= 2 &&
                            stats[0].toFloat().isFiniteFloat() && stats[1].toFloat().isFiniteFloat()
                        ) {
                            // This pair does not depend on the meeting. Every row gets the same
                            // stats[0] and stats[1] values. The size check makes a list of fewer
                            // than two entries give null instead of an index error.
                            stats[0].toFloat() to stats[1].toFloat()
                        } else {
                            null
                        }
                        RecentMeetingMatchItem(
                            leftImage = homeLogo,
                            leftText = homeShortName,
                            middleTopText = competitionNameText,
                            middleCenterLeftText = matchScoreHomeText,
                            middleCenterRightText = matchScoreAwayText,
                            middleBottomText = matchDate,
                            rightImage = awayLogo,
                            rightText = awayShortName,
                            showBar = isDraw,
                            barValues = homePercentage
                        )
                        // Dividers go only between rows. With three meetings, lastIndex is 2, so
                        // dividers follow rows 0 and 1 and none follows the last row.
                        if (index < listRecentMeetings.lastIndex) {
                            HorizontalDivider(
                                Modifier.padding(
                                    vertical = AppTheme.spacings.size30
                                ), 1.dp, DividerColors.dividerColor()
                            )
                        }
                    }
                }
            } else {
                // This is reached when all of the first five matches lacked a score.
                showModule(false)
            }
        } ?: showModule(false)
}
