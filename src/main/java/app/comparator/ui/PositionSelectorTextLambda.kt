package app.comparator.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextOverflow
import app.football.squad.Position
import app.theme.AppTheme

/**
 * Shows one position on a single line, cut with an ellipsis when too long. If all three names are
 * empty, the text is empty.
 */
@Composable
public fun PositionSelectorTextLambda(item: Position) {
    // Falls back to the short name, then to the singular name, when the name is empty
    Text(
        text = item.name.ifEmpty{item.shortName.ifEmpty { item.singularName }},
        color = androidx.compose.runtime.snapshots.a_2.a(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.body,
    )
}
