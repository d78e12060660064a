/*
 * Lays out a title block as a column with a primary line and an optional secondary line underneath
 * it. The alignEnd flag drives the padding side, the column alignment and the text alignment
 * together, so the same block can hug either the start or the end edge.
 */
package timeline.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme as Theme

@Composable
fun EventTitle(
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String?,
    alignEnd: Boolean = true,
    singleTeam: Boolean = false
) {
    // End-aligned titles get a small end inset (size10), and start-aligned titles get a larger
    // start inset (size20) instead. No title gets both.
    val paddingValues = if (alignEnd) {
        PaddingValues(end = Theme.spacings.size10)
    } else {
        PaddingValues(start = Theme.spacings.size20)
    }
    // With no secondary text, the single line is centred vertically. With two lines, SpaceEvenly
    // spreads them across the column height.
    Column(
        modifier = modifier.padding(paddingValues),
        verticalArrangement = if (secondaryText == null) {
            Arrangement.Center
        } else {
            Arrangement.SpaceEvenly
        },
        horizontalAlignment = if (alignEnd) {
            Alignment.End
        } else {
            Alignment.Start
        }
    ) {
        // Takes the ambient content colour, so the caller decides its colour. Long titles are cut
        // with an ellipsis after two lines.
        Text(
            text = primaryText,
            color = LocalContentColor.current,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Theme.typography.titleStyle
        )
        // Emitted only when secondaryText is non-null, which matches the Center arrangement chosen
        // above for the one-line case.
        secondaryText?.let {
            Text(
                text = secondaryText,
                color = Theme.colors.textSecondary,
                textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Theme.typography.subtitleStyle
            )
        }
    }
}
