package ui.classification

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mapper3.NewsMapper
import app.theme.AppTheme as Theme
import classification.ClassificationItem

/**
 * Emits six cells in a fixed order: name, played, won, drawn, lost, points; each uses rowHeight in
 * dp.
 */
@Composable
fun ClassificationTableCell(
    item: ClassificationItem, rowHeight: Float, modifier: Modifier, teamId: String
) {
    // Only the name is formatted and given title50 typography; the numeric cells use tableCell's
    // defaults.
    val teamName = NewsMapper.formatName(item.teamName)

    tableCell(value = teamName,
        appTypography = Theme.typography.title50,
        modifier = modifier.height(rowHeight.dp),
        item, teamId)

    tableCell(
        value = "${item.played}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    tableCell(
        value = "${item.won}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    tableCell(
        value = "${item.drawn}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    tableCell(
        value = "${item.lost}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )

    tableCell(
        value = "${item.points}", modifier = modifier.height(rowHeight.dp),
        item = item, teamId = teamId
    )
}
