/*
 * Renders a group title as one padded, full-width row whose text is cut to two lines with an
 * ellipsis in the theme's title style.
 */
package app.standings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.content.resolveTextColor
import app.domain.grid.GridConfig
import app.theme.AppTheme

@Composable
fun GroupTitleName(
    title: String,
    gridConfig: GridConfig,
) {
    Row(
        modifier =
            Modifier
                .padding(AppTheme.spacing.regular)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Prefers the grid config's TEXT_STRONG colour; when that lookup yields null, it falls
        // back to the ambient content colour so the title still follows the surrounding theme.
        val color = gridConfig.resolveTextColor("TEXT_STRONG") ?: LocalContentColor.current
        Text(
            text = title,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title,
        )
    }
}
