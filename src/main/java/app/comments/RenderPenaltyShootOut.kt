package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

/**
 * A penalty of the shoot-out in the form the comment feed calls it: the two shoot-out scores, the
 * taker and the [statusIcon] (scored or missed). The home team's penalties ([isVisible]) show the
 * player's name in bold, the away team's the scores.
 */
@Composable
fun RenderPenaltyShootOut(
    scoreCross: String,
    colorBackgroundCross: String,
    scoreCircle: String,
    playerUrl: String,
    playerFirstAcronym: String,
    playerSecondAcronym: String,
    teamAcronym: String,
    @DrawableRes statusIcon: Int,
    placeholderId: Int,
    isVisible: Boolean,
) = CommentPenaltyShootOutCommon(
    homeTeamScore = scoreCross,
    teamLogo = colorBackgroundCross,
    awayTeamScore = scoreCircle,
    playerImage = playerUrl,
    content = playerFirstAcronym,
    playerName = playerSecondAcronym,
    imageRes = statusIcon,
    title = teamAcronym,
    placeholderRes = placeholderId,
    bold = isVisible,
)
