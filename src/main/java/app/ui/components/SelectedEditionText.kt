/*
 * Draws the chosen season as a tappable row of title-styled text, with an optional chevron after
 * it.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.getIconResourceId
import app.theme.AppTheme

/**
 * The selected edition (season) as a tappable line: [text] cut to [maxLines], with a chevron when
 * [showArrow]; a tap calls [onSelectedEdition], which opens the season picker.
 */
@Composable
fun SelectedEditionText(
    text: String,
    onSelectedEdition: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    showArrow: Boolean = true,
) {
    // The row itself is clickable, so the text and the chevron form one tap target.
    Row(
        modifier = modifier.clickable(onClick = onSelectedEdition),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets the text take only the width it needs, up to the space
        // left after the chevron. A long name is therefore cut with an ellipsis instead of pushing
        // the arrow out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title,
            maxLines = maxLines,
            overflow = overflow,
        )
        // With showArrow false, the text stands alone and may use the whole row width.
        if (showArrow) {
            // The chevron comes from the theme's icon set, is tinted to match the text and sits
            // 8dp after it.
            Image(
                painter = painterResource(getIconResourceId("chevron_down", AppTheme.iconSet)),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.text.primary),
            )
        }
    }
}
