package ui.classification

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mapper3.NewsMapper
import app.theme.AppTheme as Theme
import classification.ClassificationItem

/**
 * Emits six cells in the header's order: points, played, won, drawn, lost, goal difference; each
 * uses rowHeight in dp.
 */
@Composable
fun ClassificationTableCell(
    item: ClassificationItem, rowHeight: Float, modifier: Modifier, teamId: String
) {
    // Only the points are formatted and given title50 typography; the other cells use tableCell's
    // defaults.
    val points = NewsMapper.formatNumber(item.points)

    TableCell(text = points,
        style = Theme.typography.title50,
        modifier = modifier.height(rowHeight.dp),
        item, teamId)

    TableCell(
        text = "${item.played}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    TableCell(
        text = "${item.won}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    TableCell(
        text = "${item.drawn}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    TableCell(
        text = "${item.lost}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    TableCell(
        text = "${item.goalDifference}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )
}
