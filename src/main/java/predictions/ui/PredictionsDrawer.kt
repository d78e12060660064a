/*
 * Renders one prediction as a row: the match date, the home and away teams around the predicted
 * score, an optional final score, and a trailing status icon chosen by the prediction's result.
 * PredictionMatch keeps a local expanded flag. Tapping the gift icon of a successful prediction
 * that carries a reward sets that flag, which shows PredictionRewardDialog inside a Dialog until
 * the close icon or a dismiss request clears it. The arrow of a predictable match only calls
 * onArrowClick, so whatever follows the tap happens in the caller. Texts and team logos switch to
 * neutral colors and grayscale when the result is NOT_PREDICTED.
 */
package predictions.ui

import ads.ui.surfaceColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.content.ImageLoader
import app.content.getIconResourceId
import app.mapping3.formatDayMonth
import app.theme.AppTheme
import predictions.Prediction
import predictions.PredictionResult
import predictions.PredictionReward
import app.theme.secondaryTextColor

/**
 * Every game field read here may be null, and each falls back to an empty string. A prediction
 * without a game therefore still renders a row, with a blank date, names and logos.
 */
@Composable
internal fun PredictionMatch(
    prediction: Prediction,
    onArrowClick: () -> Unit,
) {
    // The flag is remembered for as long as this row stays in the composition, so the dialog's
    // open state survives recomposition. Only the gift icon ever sets it to true.
    var isExpanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(surfaceColor())
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The date sits at the start and is empty when there is no game or no match date. Like the
        // team names, it is neutral for NOT_PREDICTED and uses the primary on-color for any other
        // result, including a null one.
        Text(
            modifier = Modifier.padding(end = 4.dp),
            text = prediction.game?.dateMatch?.let { formatDayMonth(it) } ?: "",
            style = AppTheme.typography.body,
            color = if (prediction.result == PredictionResult.NOT_PREDICTED) {
                AppTheme.colors.neutral.text
            } else {
                AppTheme.colors.primary().onColor
            },
        )
        // Weight 1f gives the teams and score all the width left between the date and the fixed
        // 40dp status box.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both team rows have weight 1f, so they split the remaining width equally and keep
            // the 60dp score box centered whatever the name lengths.
            Row {
                // Home team: name followed by logo, aligned to the score
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    Text(
                        text = prediction.game?.homeTeam?.name ?: "",
                        style = AppTheme.typography.title,
                        color = if (prediction.result == PredictionResult.NOT_PREDICTED) {
                            AppTheme.colors.neutral.text
                        } else {
                            AppTheme.colors.primary().onColor
                        },
                    )
                    // Modifier order sets the size: 8dp horizontal padding sits outside a 32dp
                    // square, then 4dp inner padding applies. The logo therefore draws at 24dp
                    // within a 48dp-wide slot. When the shield is missing, the empty-string
                    // fallback is passed straight to the loader.
                    ImageLoader.ImageGifLoader(
                        data = prediction.game?.homeTeam?.shield ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .padding(4.dp),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                        grayscale = prediction.result == PredictionResult.NOT_PREDICTED,
                    )
                }
                // Predicted score
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .width(60.dp)
                        .height(30.dp)
                        .background(
                            color = when (prediction.result) {
                                // Clip comes before background, so the fill follows the 8dp
                                // rounded corners. SUCCESS and FAILURE get fixed fills and
                                // NOT_PREDICTED gets the primary variant. PREDICTABLE, BLOCKED and
                                // any other value use the primary background.
                                PredictionResult.SUCCESS -> Color(0xFFDDF3EE)
                                PredictionResult.FAILURE -> Color(0xFFFAE2E6)
                                PredictionResult.NOT_PREDICTED -> AppTheme.colors.primary().variant
                                else -> AppTheme.colors.primary().background
                            }
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // A missing score prints as a blank beside the dash. For example, homeScore 2
                    // with awayScore null gives "2 - ", and two nulls give " - ". Only SUCCESS and
                    // FAILURE get fixed text colors.
                    Text(
                        text = "${prediction.homeScore ?: ""} - ${prediction.awayScore ?: ""}",
                        style = AppTheme.typography.title,
                        color = when (prediction.result) {
                            PredictionResult.SUCCESS -> Color(0xFF098E74)
                            PredictionResult.FAILURE -> Color(0xFFCE233F)
                            else -> androidx.compose.runtime.snapshots.a()
                        },
                    )
                }
                // Away team: logo followed by name
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Mirrors the home side with the logo before the name, so both logos sit next
                    // to the score box.
                    ImageLoader.ImageGifLoader(
                        data = prediction.game?.awayTeam?.shield ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .width(32.dp)
                            .height(32.dp)
                            .padding(4.dp),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                        grayscale = prediction.result == PredictionResult.NOT_PREDICTED,
                    )
                    Text(
                        text = prediction.game?.awayTeam?.name ?: "",
                        style = AppTheme.typography.title,
                        color = if (prediction.result == PredictionResult.NOT_PREDICTED) {
                            AppTheme.colors.neutral.text
                        } else {
                            AppTheme.colors.primary().onColor
                        },
                    )
                }
            }
            // Final score of the game once a prediction was made
            val game = prediction.game
            // The game's own score appears below the teams only when a game exists and the result
            // is not NOT_PREDICTED. It joins the game's home and away scores with " - ".
            if (game != null) {
                val finalScore = "${game.homeScore} - ${game.awayScore}"
                if (finalScore.isNotEmpty() && prediction.result != PredictionResult.NOT_PREDICTED) {
                    Text(
                        text = finalScore,
                        color = secondaryTextColor(),
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
        // The fixed 40dp box keeps every row aligned, even for results whose branch draws nothing.
        Box(
            modifier = Modifier
                .padding(start = 20.dp)
                .size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            when (prediction.result) {
                // The gift shows only for a successful prediction that has a reward, and it is the
                // only control that opens the reward dialog. Its 8dp padding around a 24dp image
                // exactly fills the 40dp box.
                PredictionResult.SUCCESS -> {
                    if (prediction.reward != null) {
                        Image(
                            painter = painterResource("gift".getIconResourceId(AppTheme.icons.regular)),
                            contentDescription = "gift",
                            modifier = Modifier
                                .padding(8.dp)
                                .width(24.dp)
                                .height(24.dp)
                                .clickable { isExpanded = true },
                            colorFilter = ColorFilter.tint(Color(0xFF027357)),
                        )
                    }
                }
                // The click is attached to the wrapping box and simply calls onArrowClick.
                PredictionResult.PREDICTABLE -> {
                    Box(
                        modifier = Modifier.clickable { onArrowClick() },
                    ) {
                        Image(
                            painter = painterResource("arrow_right".getIconResourceId(AppTheme.icons.regular)),
                            contentDescription = "arrow",
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp),
                            colorFilter = ColorFilter.tint(androidx.core.content.a()),
                        )
                    }
                }
                // Blocked predictions get a lock that cannot be clicked. FAILURE, NOT_PREDICTED
                // and any other result fall to the empty branch and leave the box blank.
                PredictionResult.BLOCKED -> {
                    Image(
                        painter = painterResource("lock".getIconResourceId(AppTheme.icons.regular)),
                        contentDescription = "lock",
                        modifier = Modifier
                            .padding(8.dp)
                            .width(16.dp)
                            .height(20.dp),
                        colorFilter = ColorFilter.tint(Color(0xFFB0B3B5)),
                    )
                }
                else -> {}
            }
        }
    }
    // The dialog is composed after the row rather than inside it. Checking the reward again keeps
    // the dialog from opening with nothing to show. Dismissing outside and pressing close both
    // clear the same flag.
    if (isExpanded && prediction.reward != null) {
        Dialog(onDismissRequest = { isExpanded = false }) {
            PredictionRewardDialog(
                reward = prediction.reward,
                onCloseClick = { isExpanded = false },
            )
        }
    }
}

/**
 * Shows a close icon above a card holding the gift image and the reward's success title and
 * subtitle. It keeps no state of its own; closing is reported through onCloseClick, which the row
 * uses to clear its flag.
 */
@Composable
internal fun PredictionRewardDialog(
    reward: PredictionReward,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimens.large)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A full-width box aligned to BottomEnd pushes the close icon to the right edge, just
        // above the card, with small end and bottom padding.
        Box(
            modifier = Modifier
                .padding(end = AppTheme.dimens.small, bottom = AppTheme.dimens.small)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd
        ) {
            Image(
                modifier = Modifier
                    .width(AppTheme.dimens.extraLarge)
                    .height(AppTheme.dimens.extraLarge)
                    .clickable { onCloseClick() },
                painter = painterResource("close".getIconResourceId(AppTheme.icons.dialog)),
                contentDescription = "gift",
                colorFilter = ColorFilter.tint(color = AppTheme.colors.surface.content),
            )
        }
        // The card is filled with the surface color and centers the gift and both texts
        // horizontally.
        Column(
            modifier = androidx.compose.runtime.snapshots.b(AppTheme.objectStyle.corners, Modifier.fillMaxWidth())
                .background(surfaceColor()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Extra-large top padding keeps the gift clear of the card's top edge.
            Image(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.extraLarge)
                    .width(AppTheme.dimens.huge)
                    .height(AppTheme.dimens.huge),
                painter = painterResource("gift".getIconResourceId(AppTheme.icons.dialog)),
                contentDescription = "gift",
                colorFilter = ColorFilter.tint(color = androidx.core.content.a()),
            )
            // The title fills the width, so TextAlign.Center centers it across the card. The
            // subtitle below has no fillMaxWidth, so the column centers it as a block and its
            // alignment only affects lines within its own width.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.large),
                text = reward.successTitle,
                color = androidx.compose.runtime.snapshots.a(),
                style = AppTheme.typography.headline,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.medium, bottom = AppTheme.dimens.extraLarge),
                text = reward.successSubtitle,
                color = secondaryTextColor(),
                style = AppTheme.typography.subtitle,
                textAlign = TextAlign.Center
            )
        }
    }
}
