/*
 * Shows a side-by-side comparison of yellow and red card counts for a home team and an away team.
 * ShowCardsStats lays out one row with three equally weighted columns: home cards on the left, a
 * centered discipline label in the middle and away cards on the right. DisplayCard draws each
 * count. ShowCardsStats picks its color and text style by comparing the same card type across the
 * two teams, so the higher count stands out.
 */
package app.gamedetail.stats

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * Stacks the card icon above its count, both centered horizontally; the icon has no content
 * description.
 */
@Composable
fun DisplayCard(
    @DrawableRes drawableRes: Int,
    value: Float,
    color: Color,
    textStyle: TextStyle
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = Modifier.padding(top = AppTheme.spacings.size20)
        )
        // The Float is truncated toward zero before display, so 2.9f shows as "2" and -0.5f shows
        // as "0".
        Text(
            text = value.toInt().toString(),
            color = color,
            style = textStyle,
        )
    }
}

@Composable
fun ShowCardsStats(
    homeYellowCards: Float,
    homeRedCards: Float,
    awayYellowCards: Float,
    awayRedCards: Float,
) {
    // Each of the three children has weight .33f, so they share the full width equally and
    // SpaceBetween has no leftover space to distribute.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier.weight(.33f), // 1st column
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            DisplayCard(
                drawableRes = R.drawable.yellow_card,
                value = homeYellowCards,
                color = if (homeYellowCards > awayYellowCards) {
                    AppTheme.colors.palette().highlight
                } else {
                    AppTheme.colors.palette().normal
                },
                textStyle = if (homeYellowCards > awayYellowCards) {
                    AppTheme.typography.title50
                } else {
                    AppTheme.typography.title50m
                }
            )
            DisplayCard(
                drawableRes = R.drawable.red_card,
                value = homeRedCards,
                color = if (homeRedCards > awayRedCards) {
                    AppTheme.colors.palette().highlight
                } else {
                    AppTheme.colors.palette().normal
                },
                textStyle = if (homeRedCards > awayRedCards) {
                    AppTheme.typography.title50
                } else {
                    AppTheme.typography.title50m
                }
            )
        }
        // The middle column is padded horizontally so the label keeps a gap from both card groups.
        Text(
            text = stringResource(id = R.string.discipline),
            modifier = Modifier
                .weight(.33f)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacings.size40), // 2nd column
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body20,
        )
        Row(
            Modifier.weight(.33f), // 3rd column
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            DisplayCard(
                drawableRes = R.drawable.yellow_card,
                value = awayYellowCards,
                color = if (awayYellowCards > homeYellowCards) {
                    AppTheme.colors.palette().highlight
                } else {
                    AppTheme.colors.palette().normal
                },
                textStyle = if (awayYellowCards > homeYellowCards) {
                    AppTheme.typography.title50
                } else {
                    AppTheme.typography.title50m
                }
            )
            DisplayCard(
                drawableRes = R.drawable.red_card,
                value = awayRedCards,
                color = if (awayRedCards > homeRedCards) {
                    AppTheme.colors.palette().highlight
                } else {
                    AppTheme.colors.palette().normal
                },
                textStyle = if (awayRedCards > homeRedCards) {
                    AppTheme.typography.title50
                } else {
                    AppTheme.typography.title50m
                }
            )
        }
    }
}
