/*
 * Draws one row of a team's recent-results list: date, both sides with crest and name, the score,
 * and a coloured result badge. TeamTrendItem lays out the row and passes the match data to
 * TeamTrendResultContentItem for the centre. It then asks matchResultForTeam for a localized
 * result label and matches that label against the same string resources to pick badge colours from
 * the design system. compareScores drives both the bold weight on each score and the decision on
 * who won. An optional HeadToHeadBar appears under the score when showRange is true and a range is
 * supplied.
 */
package app.peltavio.teamtrend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.peltavio.headtohead.HeadToHeadBar
import app.theme.AppTheme
import app.theme.MakerTheme
import app.theme.PeltaVioTheme
import app.ui.components.LegalConditionsViewModel
import com.weldaria.maker.common.R

/**
 * teamId is the team whose point of view the badge takes, and homeTeamId tells whether that team
 * played at home. The date column is fixed at 45dp and the centre content takes all remaining
 * width through weight(1f).
 */
@Composable
fun TeamTrendItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    date: String,
    leftImage: String,
    leftText: String,
    homeScore: String,
    awayScore: String,
    rightImage: String,
    rightText: String,
    homeTeamId: String,
    teamId: String,
    showRange: Boolean = false,
    range: Pair<Float, Float>? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.width(45.dp),
            text = date,
            color = PeltaVioTheme.colors.onBackgroundLight,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.dateStyle,
            maxLines = 1
        )
        
        TeamTrendResultContentItem(
            modifier = Modifier.weight(1f),
            imageSize = imageSize,
            leftImage = leftImage,
            leftText = leftText,
            homeScore = homeScore,
            awayScore = awayScore,
            rightImage = rightImage,
            rightText = rightText,
            showRange = showRange,
            range = range
        )
        
        // The label is a localized string, so colours are found by comparing it against the same
        // three resources. For example, with home 2-1 and homeTeamId equal to teamId, the label is
        // the victory_streak text, which selects the victory background.
        val badgeBackground = when (matchResultForTeam(homeScore, awayScore, homeTeamId, teamId)) {
            stringResource(R.string.victory_streak) -> MakerTheme.LocalDesignSystem.current.victory.background
            stringResource(R.string.draw_streak) -> MakerTheme.LocalDesignSystem.current.draw.background
            stringResource(R.string.lose_streak) -> MakerTheme.LocalDesignSystem.current.loss.background
            else -> MakerTheme.LocalDesignSystem.current.neutral.background
        }
        
        // matchResultForTeam runs three times with identical inputs, so the text and both colours
        // always come from the same label.
        val badgeText = matchResultForTeam(homeScore, awayScore, homeTeamId, teamId)
        // The text colour follows the same mapping as the background, so a change to one when
        // block must be matched in the other.
        val badgeTextColor = when (matchResultForTeam(homeScore, awayScore, homeTeamId, teamId)) {
            stringResource(R.string.victory_streak) -> MakerTheme.LocalDesignSystem.current.victory.text
            stringResource(R.string.draw_streak) -> MakerTheme.LocalDesignSystem.current.draw.text
            stringResource(R.string.lose_streak) -> MakerTheme.LocalDesignSystem.current.loss.text
            else -> MakerTheme.LocalDesignSystem.current.neutral.text
        }
        
        LegalConditionsViewModel.streakBadge(
            background = badgeBackground,
            text = badgeText,
            textColor = badgeTextColor
        )
    }
}

/**
 * Each side row has weight 0.5 around the fixed 52dp score column, so both team names get equal
 * width and the score stays centred. Long names are cut to one line with an ellipsis.
 */
@Composable
fun TeamTrendResultContentItem(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    leftText: String,
    homeScore: String,
    awayScore: String,
    rightImage: String,
    rightText: String,
    showRange: Boolean = false,
    range: Pair<Float, Float>? = null
) {
    val dimens = AppTheme.dimens
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left side is packed toward End so its name and crest sit against the score column,
        // mirroring the right side.
        Row(
            modifier = Modifier.weight(0.5f),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = leftText,
                color = LocalContentColor.current,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.titleStyle.copy(fontWeight = FontWeight.Normal),
                maxLines = 1
            )
            ImageLoader.loadGifImage(
                url = leftImage,
                modifier = Modifier
                    .size(imageSize),
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
        }
        
        Column(
            modifier = Modifier
                .width(52.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // A score is bold when it is greater than or equal to the other, so both scores
                // are bold on a draw and only the winner's otherwise. For example, 3 against 1
                // bolds only the 3.
                Text(
                    modifier = Modifier.weight(0.5f),
                    text = homeScore,
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = if (compareScores(homeScore, awayScore) >= 0) {
                        AppTheme.typography.titleStyle
                    } else {
                        AppTheme.typography.titleStyle.copy(fontWeight = FontWeight.Normal)
                    },
                    maxLines = 1
                )
                
                // The dash is bold only on exact string equality. So "01" against "1" bolds both
                // scores, because compareScores returns 0, but leaves the dash in normal weight.
                Text(
                    text = " - ",
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = if (homeScore == awayScore) {
                        AppTheme.typography.titleStyle
                    } else {
                        AppTheme.typography.titleStyle.copy(fontWeight = FontWeight.Normal)
                    },
                    maxLines = 1
                )
                
                Text(
                    modifier = Modifier.weight(0.5f),
                    text = awayScore,
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = if (compareScores(awayScore, homeScore) >= 0) {
                        AppTheme.typography.titleStyle
                    } else {
                        AppTheme.typography.titleStyle.copy(fontWeight = FontWeight.Normal)
                    },
                    maxLines = 1
                )
            }

            // The bar needs both the flag and a non-null range; either alone shows nothing.
            if (showRange && range != null) {
                HeadToHeadBar(range)
            }
        }
        
        // The right side mirrors the left, with the crest first and the name packed toward Start.
        Row(
            modifier = Modifier.weight(0.5f),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageLoader.loadGifImage(
                url = rightImage,
                modifier = Modifier
                    .size(imageSize),
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
            Text(
                modifier = Modifier.weight(1f),
                text = rightText,
                color = LocalContentColor.current,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.titleStyle.copy(fontWeight = FontWeight.Normal),
                maxLines = 1
            )
        }
    }
}

/**
 * This is composable only because it reads string resources. A draw is decided by plain string
 * equality before any parsing; otherwise the result is judged from teamId's side. For example, if
 * teamId is not homeTeamId and the score is 0-2, compareScores("2", "0") is positive, so the
 * result is victory. Any non-draw that does not favour the team, including scores that compare as
 * 0 numerically, is labelled lose.
 */
@Composable
fun matchResultForTeam(homeScore: String, awayScore: String, homeTeamId: String, teamId: String): String {
    return when {
        homeScore == awayScore -> stringResource(R.string.draw_streak)
        homeTeamId == teamId -> if (compareScores(homeScore, awayScore) > 0) stringResource(R.string.victory_streak) else stringResource(R.string.lose_streak)
        else -> if (compareScores(awayScore, homeScore) > 0) stringResource(R.string.victory_streak) else stringResource(R.string.lose_streak)
    }
}

// Compares scores as numbers when both parse as integers, otherwise as text.
private fun compareScores(first: String, second: String): Int {
    // toIntOrNull yields null for blank or non-numeric text, such as a dash placeholder, which
    // sends the comparison to the text branch.
    val firstValue = first.toIntOrNull()
    val secondValue = second.toIntOrNull()
    // Text comparison goes by character code, so it ranks "10" below "9x". That only matters when
    // at least one side is not an integer; "10" against "9" compares as numbers and is positive.
    return if (firstValue != null && secondValue != null) firstValue.compareTo(secondValue) else first.compareTo(second)
}
