package app.peltavio.teamtrend

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A trend row in the names the trend list passes: the home team on the left, the result seen from
 * [currentTeamId], and the home and away range bar under the score when [homeAwayScores] is
 * given. A draw needs no flag of its own: the badge reads it from the scores.
 */
@Composable
fun TeamTrendItem(
    modifier: Modifier = Modifier,
    formattedDate: String,
    homeLogo: String,
    homeName: String,
    homeScore: String,
    awayScore: String,
    awayLogo: String,
    awayName: String,
    homeTeamId: String,
    currentTeamId: String,
    isDraw: Boolean,
    homeAwayScores: Pair<Float, Float>?,
) {
    TeamTrendItem(
        modifier = modifier,
        date = formattedDate,
        leftImage = homeLogo,
        leftText = homeName,
        homeScore = homeScore,
        awayScore = awayScore,
        rightImage = awayLogo,
        rightText = awayName,
        homeTeamId = homeTeamId,
        teamId = currentTeamId,
        showRange = homeAwayScores != null,
        range = homeAwayScores,
    )
}
