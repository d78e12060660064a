/*
 * Shows the selected matchweek or season across the full width with a trailing arrow. The caller
 * owns both the sheet's visibility and what a tap does.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * The selected matchweek (or season) with an arrow; a tap calls [onItemClick], which opens the
 * selection sheet. The arrow points up while the sheet is shown.
 */
@Composable
fun MatchweekSelector(
    itemSelected: String,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSheetVisible: Boolean = false
) {
    // The whole row is the tap target. SpaceBetween puts the text at the start and the arrow at
    // the end.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onItemClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = itemSelected, style = AppTheme.typography.title20, color = AppTheme.palette.text.strong)
        // isSheetVisible defaults to false, so a caller that does not pass it always sees the down
        // arrow. A null contentDescription leaves the arrow out of accessibility.
        Icon(
            imageVector = if (isSheetVisible) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = AppTheme.palette.text.strong
        )
    }
}
