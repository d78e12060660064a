/*
 * Lays out the home and away chips side by side in one row, each showing its team's name and
 * shield, and reports taps to the caller, which owns the selection. A chip is selected when its
 * LabeledText equals selectedTeam, compared field by field on id, image and text.
 */
package app.ui.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.PlaceholderUtils
import app.content.loadGifImage
import app.theme.AppTheme

/** Two chips, one per team, the [selectedTeam]'s highlighted; a tap selects that team. */
@Composable
fun TeamChipSelector(
    homeTeam: LabeledText,
    awayTeam: LabeledText,
    selectedTeam: LabeledText,
    onSelectTeam: (LabeledText) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Home comes first, then away; weight(1f) on each chip gives both equal halves of the row
        // less the 8 dp gap, and a long name is cut to one line with an ellipsis.
        listOf(homeTeam, awayTeam).forEach { team ->
            FilterChip(
                selected = team == selectedTeam,
                onClick = { onSelectTeam(team) },
                label = { Text(text = team.text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.text10m) },
                leadingIcon = {
                    loadGifImage(team.image, Modifier.size(20.dp), ContentScale.Fit, PlaceholderUtils.getPlaceholderShieldByTheme())
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}
