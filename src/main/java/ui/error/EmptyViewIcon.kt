/*
 * Fills its space with the theme background and centres an icon above a message in a column. The
 * message falls back to the no_results_available string when text is null. The icon is always
 * tinted with the colour from a_2.a().
 */
package ui.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors.backgroundColor
import app.theme.AppTheme
import com.weldaria.maker.common.R

@Composable
fun EmptyViewIcon(
    text: String? = null,
    painter: Painter,
) {

    // Background comes before fillMaxSize and padding in the chain, so it paints the whole box,
    // including the padded strip.
    Box(
        modifier = Modifier
            .background(backgroundColor())
            .fillMaxSize()
            .padding(vertical = AppTheme.spacing.standard),
        contentAlignment = Alignment.Center
    ) {
        // The standard spacing is applied twice: once vertically on the Box and once on all sides
        // here.
        Column(
            modifier = Modifier.padding(all = AppTheme.spacing.standard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content description stays "empty Icon" whatever text is passed, and
            // ColorFilter.tint replaces the painter's own colours with one colour.
            Image(
                painter = painter,
                contentDescription = "empty Icon",
                modifier = Modifier.padding(all = AppTheme.spacing.iconPadding),
                colorFilter = ColorFilter.tint(a_2.a())
            )

            // Unlike EmptyView, the colour here cannot be overridden by the caller.
            Text(
                text = text ?: stringResource(R.string.no_results_available),
                modifier = Modifier.padding(horizontal = 40.dp),
                color = AppTheme.colors.textColors().secondary(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title50
            )
        }
    }
}
