/*
 * Draws one stat row: a centred one-line title above two numbers, each beside its own icon, with
 * the strictly larger number styled as an increase and the other as a decrease. The two later
 * overloads only rename their parameters and forward to the first. The first turns its nullable
 * floats into plain values, keeps each in remembered state, and compares the two to choose styles
 * and colours for both sides.
 */
package app.ui.stats

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.isFiniteFloat
import app.mapping.formatNumberWithDecimals
import app.theme.AppTheme

//for statsDrawer
@Composable
fun DisplayCardsStatsDrawer(
    modifier: Modifier = Modifier,
    @StringRes leftTitle:Int,
    progress:Float?,
    progressTwo:Float?,
    @DrawableRes leftImage:Int,
    @DrawableRes rightImage:Int,
){
    // Non-finite or missing values are shown as zero
    val progressNumber = if (isFiniteFloat(progress)) progress!! else 0.0f
    // The second value is cleaned separately from the first, so a zero fallback on one side leaves
    // the other side's value as it is.
    val progressNumberTwo = if (isFiniteFloat(progressTwo)) progressTwo!! else 0.0f

    // remember is keyed on each value, so later progress or progressTwo arguments replace what
    // is shown.
    var progressStat by remember(progressNumber){
        // The Texts below read this state, not the raw argument.
        mutableFloatStateOf(progressNumber)
    }

    // This uses its own key, so a new second value resets only this state and not the first.
    var progressStatTwo by remember(progressNumberTwo) {
        mutableFloatStateOf(progressNumberTwo)
    }

    // The caller's modifier applies only to this outer Column. The inner rows build their own
    // modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A long title is cut to one line with an ellipsis, so it cannot push the numbers row
        // down.
        Text(
            text = stringResource(leftTitle),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.palette.primaryText,
            maxLines = 1,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )

        // The weights 0.8, 0.2 and 0.8 give each half 0.8/1.8 (about 44%) of the width and the
        // centre gap about 11%.
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ){
            // The left half runs spacer, icon, number. Its number is end-aligned so it sits next
            // to the centre gap.
            Row( modifier = Modifier.weight(.8f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ){
                // The fixed 16dp icon takes its width first. The 0.2 spacer and the 0.8 Text then
                // share what is left, 20% and 80%.
                Spacer(modifier = Modifier.weight(.2f))
                Image(
                    painterResource(leftImage), "leftImage",
                    modifier = Modifier.size(16.dp)
                )
                // The comparison is strict. With 3.0 against 2.0 the left side gets the increase
                // style and positive colour. With 1.5 against 1.5 both sides get the decrease
                // style and negative colour.
                Text(
                    text = formatNumberWithDecimals(progressStat),
                    modifier = Modifier.weight(.8f),
                    style = if (progressStat > progressStatTwo) AppTheme.typography.increaseStyle
                    else AppTheme.typography.decreaseStyle,
                    color = if (progressStat > progressStatTwo) AppTheme.colors.palette.positive
                    else AppTheme.colors.palette.negative,
                    maxLines = 1,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // This is the centre gap between the two halves.
            Spacer(modifier = Modifier.weight(.2f))
            // The right half mirrors the left: number, icon, spacer. Its number is start-aligned
            // toward the centre.
            Row( modifier = Modifier.weight(.8f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ){

                // The same test runs in reverse. With 2.0 on the left and 3.0 here, only this side
                // gets the increase style.
                Text(
                    text = formatNumberWithDecimals(progressStatTwo),
                    modifier = Modifier.weight(.8f),
                    style = if (progressStatTwo > progressStat) AppTheme.typography.increaseStyle
                    else AppTheme.typography.decreaseStyle,
                    color = if (progressStatTwo > progressStat) AppTheme.colors.palette.positive
                    else AppTheme.colors.palette.negative,
                    maxLines = 1,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
                // The icon comes after the number, so both icons sit toward the outer edges.
                Image(
                    painterResource(rightImage), "rightImage",
                    modifier = Modifier.size(16.dp)
                )
                // This spacer matches the left half's leading 0.2 spacer, so the two halves lay
                // out symmetrically.
                Spacer(modifier = Modifier.weight(.2f))
            }

        }
    }
}

/** The cards row in the form the head-to-head cards call it. */
@Composable
fun DisplayCardsStatsDrawer(
    modifier: Modifier = Modifier,
    @StringRes statName: Int,
    firstTeamTotal: Float,
    secondTeamTotal: Float,
    @DrawableRes firstCardDrawable: Int,
    @DrawableRes secondCardDrawable: Int,
) = DisplayCardsStatsDrawer(
    modifier = modifier,
    leftTitle = statName,
    progress = firstTeamTotal,
    progressTwo = secondTeamTotal,
    leftImage = firstCardDrawable,
    rightImage = secondCardDrawable,
)

/** The cards row in the form the discipline section calls it. */
@Composable
fun DisplayCardsStatsDrawer(
    @StringRes labelStat: Int,
    homeValue: Float,
    awayValue: Float,
    @DrawableRes homeIcon: Int,
    @DrawableRes awayIcon: Int,
    modifier: Modifier = Modifier,
) = DisplayCardsStatsDrawer(
    modifier = modifier,
    leftTitle = labelStat,
    progress = homeValue,
    progressTwo = awayValue,
    leftImage = homeIcon,
    rightImage = awayIcon,
)
