/*
 * Draws a subtitle as one Text in the theme's subtitle style and text colour, padded medium on the
 * sides and small above and below.
 */
package app.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colors.textColors
import app.theme.AppTheme

/** A news item's subtitle, under its header. */
@Composable
fun NewsSubtitle(subtitle: String) {
    Text(
        text = subtitle,
        modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
        color = textColors.subtitle,
        style = AppTheme.typography.subtitle,
    )
}
