/*
 * Renders the summary shown after a prediction is submitted: a title, then a row with the home
 * team's shield and name, the predicted score and the away team's shield and name. If the
 * prediction has a reward, a divider and a reward row follow, with a gift icon, participation and
 * legal text, and the reward text. Everything is read straight from the passed Prediction and
 * nothing is held as state. The only way out is onLegalBasesClick, which runs when the
 * participation and legal text column is tapped.
 */
package predictions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.content.IconResourceUtils
import app.content.buildUnderlinedString
import predictions.Prediction
import app.football.squad.NameFormat

/**
 * Stateless and driven only by its arguments, so a new Prediction recomposes the whole drawer. A
 * null game still renders, with blank shields and names in both team columns.
 */
@Composable
fun GamePredictionDoneDrawer(
    prediction: Prediction,
    onLegalBasesClick: (String) -> Unit
) {
    val game = prediction.game
    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimens.medium,
                vertical = AppTheme.dimens.large
            )
            .fillMaxWidth()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.predictions_title_view_after_submit_the_data),
            color = AppTheme.colors.text,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )
        // Both team columns have weight 1f and the score box has none, so the box is measured
        // first and the teams split what is left equally; in a 300dp row with an 80dp score box,
        // each team column gets 110dp.
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(all = AppTheme.dimens.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val homeTeam = game?.homeTeam
                // With no team, ShieldImage gets an empty address rather than null.
                ShieldImage(homeTeam?.shield ?: "")
                // Uses the first non-null of the REGULAR, SHORT and LONG names, in that order, and
                // shows an empty string if all three are null or there is no team.
                Text(
                    text = homeTeam?.getName(NameFormat.REGULAR)
                        ?: homeTeam?.getName(NameFormat.SHORT)
                        ?: homeTeam?.getName(NameFormat.LONG)
                        ?: "",
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.xsmall),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.body,
                    textAlign = TextAlign.Center
                )
            }
            // The highlight background with rounded corners is drawn behind all three score texts,
            // so it reads as a single score box.
            Row(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.highlight,
                        shape = RoundedCornerShape(AppTheme.shapes.small)
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null score shows as an empty string while the dash always stays, so homeScore
                // 2 with a null awayScore shows as "2 -" with an empty slot after it.
                Text(
                    text = prediction.homeScore?.toString() ?: "",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp),
                    color = textColor,
                    style = AppTheme.typography.score,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "-",
                    color = textColor,
                    style = AppTheme.typography.score,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = prediction.awayScore?.toString() ?: "",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp),
                    color = textColor,
                    style = AppTheme.typography.score,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .padding(all = AppTheme.dimens.medium)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Mirrors the home column, including the same name fallback order and the empty
                // shield address when there is no team.
                val awayTeam = game?.awayTeam
                ShieldImage(awayTeam?.shield ?: "")
                Text(
                    text = awayTeam?.getName(NameFormat.REGULAR)
                        ?: awayTeam?.getName(NameFormat.SHORT)
                        ?: awayTeam?.getName(NameFormat.LONG)
                        ?: "",
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.xsmall),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.body,
                    textAlign = TextAlign.Center
                )
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.xlarge))
        // Copying reward into a local val lets the null check smart-cast it, so
        // predictionReward.text further down needs no safe call.
        val predictionReward = prediction.reward
        // With no reward, the whole section below is skipped, divider included, and the drawer
        // ends after the spacer.
        if (predictionReward != null) {
            Divider(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.tiny),
                thickness = 1.dp,
                color = AppTheme.colors.divider
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimens.xlarge,
                        top = AppTheme.dimens.tiny,
                        end = AppTheme.dimens.xlarge
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon resource id is looked up from the "gift" key and the current icon
                // theme, then turned into a painter; the image gets no weight, so it keeps its
                // natural width.
                val painterId = IconResourceUtils.getIconResourceId("gift", AppTheme.iconTheme)
                Image(
                    painter = painterResource(id = painterId),
                    contentDescription = "empty Icon",
                    colorFilter = ColorFilter.tint(AppTheme.colors.accent.primary)
                )
                // clickable comes before padding, so the padded start area also triggers the
                // legal-bases callback with the prediction's id (the legal bases route's argument).
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clickable { onLegalBasesClick(prediction.id) }
                        .padding(
                            start = AppTheme.dimens.xlarge,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.prediction_participate_text),
                        color = AppTheme.colors.text,
                        style = AppTheme.typography.body
                    )
                    // The legal conditions string is built from its resource using the current
                    // Context and shown in the legal color and link style, so it looks like a
                    // link. The click itself is handled by the enclosing column, not by this text.
                    val legalText = buildUnderlinedString(
                        R.string.predictions_text_legal_conditions,
                        LocalContext.current
                    )
                    Text(
                        text = legalText,
                        color = AppTheme.colors.legal,
                        style = AppTheme.typography.link
                    )
                }
                // Right-aligned in its half of the row, so the reward value sits against the row's
                // end padding.
                Text(
                    text = predictionReward.text,
                    modifier = Modifier
                        .weight(1f),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.reward,
                    textAlign = TextAlign.Right
                )
            }
        }
    }
}

/**
 * A composable getter, so it can only be read during composition, and each read returns the
 * LocalContentColor in effect at that point in the tree instead of a cached color.
 */
private val textColor @Composable get() = LocalContentColor.current
