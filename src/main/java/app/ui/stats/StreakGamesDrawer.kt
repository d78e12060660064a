/*
 * Draws a title line followed by a centred row of result badges, one for each entry of streaks, in
 * list order. The title and the row are emitted as siblings with no wrapping layout, so the
 * caller's enclosing container decides how they stack.
 */
package app.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.format.parseHexColor
import components.StreakBadge
import com.weldaria.maker.common.R

/**
 * The title parameters style only the heading; an empty streaks list still draws the title above
 * an empty row.
 */
@Composable
fun StreakGamesDrawer(
    streaks: List<String>,
    modifier: Modifier = Modifier,
    titleText: String,
    titleStyle: TextStyle,
    titleColor: Color,
    textAlign: TextAlign,
) {
    // Only the title takes the caller's modifier, filling the width with a large top space.
    Text(
            text = titleText,
            modifier = modifier.fillMaxWidth().padding(top = AppTheme.dimens.spacingLarge),
            color = titleColor,
            textAlign = textAlign,
            style = titleStyle
        )
    // The row builds its own Modifier, so size or padding passed by the caller never reaches the
    // badges; each badge adds 8.dp of padding inside the row's small padding.
    Row(
        modifier = Modifier.padding(AppTheme.dimens.spacingSmall).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // W = victory, L = loss, D = draw; any other entry shows nothing.
        streaks.forEachIndexed { _, item ->
            when (item) {
                "W" -> StreakBadge(
                    modifier = Modifier.padding(8.dp),
                    backgroundColor = "#098E74".parseHexColor() ?: Color.Green,
                    text = stringResource(R.string.victory_streak),
                    textColor = Color.White
                )
                "L" -> StreakBadge(
                    modifier = Modifier.padding(8.dp),
                    backgroundColor = "#CE233F".parseHexColor() ?: Color.Green,
                    text = stringResource(R.string.lose_streak),
                    textColor = Color.White
                )
                "D" -> StreakBadge(
                    modifier = Modifier.padding(8.dp),
                    backgroundColor = "#F6BE00".parseHexColor() ?: Color.Green,
                    text = stringResource(R.string.draw_streak),
                    textColor = Color.Black
                )
            }
        }
    }
}
