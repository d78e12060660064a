/*
 * Lays out a single score line in one row: the home shield image, then a centered "home - away"
 * score, then the away shield image. Both shields load through ImageLoader with a theme
 * placeholder. Scores are plain strings shown as given. The `highlighted` flag only changes which
 * score is drawn bold, and all colors, sizes and spacing come from AppTheme.
 */
package timeline.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.content.ImageLoader
import app.content.getPlaceholderShieldByTheme

@Composable
fun scoreEvent(
    modifier: Modifier = Modifier,
    homeScore: String,
    homeShield: String,
    awayScore: String,
    awayShield: String,
    highlighted: Boolean
) {

    // Only vertical padding is applied here; the caller's modifier is kept and is placed before
    // this padding.
    Row(
        modifier = modifier.padding(horizontal = 0.dp, vertical = AppTheme.dimens.paddingSmall),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        ImageLoader.loadGifImage(
            url = homeShield,
            modifier = Modifier.size(AppTheme.dimens.iconMedium),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme()
        )
        // The minimum width keeps the shields at the same positions when scores differ in length,
        // such as "1" versus "10".
        Row(
            modifier = Modifier.widthIn(min = AppTheme.dimens.minScoreWidth),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // When highlighted is true the home score is bold and the away score regular; when
            // false this is reversed, so one side is always emphasized. The home score uses the
            // theme's primary text color, while the separator and away score take
            // LocalContentColor.
            Text(
                homeScore,
                color = AppTheme.colors.text().primary(),
                style = if (highlighted) AppTheme.typography.headlineBold else AppTheme.typography.headlineRegular,
            )
            // The explicit Normal weight overrides the bold headline style, so the dash keeps the
            // headline size but not its weight.
            Text(
                text = " - ",
                fontWeight = FontWeight.Normal,
                color = LocalContentColor.current,
                style = AppTheme.typography.headlineBold,
            )
            Text(
                text = awayScore,
                color = LocalContentColor.current,
                style = if (highlighted) AppTheme.typography.headlineRegular else AppTheme.typography.headlineBold
            )
        }
        ImageLoader.loadGifImage(
            url = awayShield,
            modifier = Modifier.size(AppTheme.dimens.iconMedium),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme(),
        )
    }
}
