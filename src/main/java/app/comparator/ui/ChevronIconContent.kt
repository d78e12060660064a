/*
 * Draws an up or down chevron that follows the shared expanded flag, flipping whenever that state
 * changes.
 */
package app.comparator.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme

internal class ChevronIconContent(
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        val iconName = if (expandedState.value) "chevron_up" else "chevron_down"
        // The icon is looked up by name in the theme's icon set and has no content description.
        Icon(
            painter = painterResource(id = IconResourceUtils.getIconResourceIdOrEmpty(iconName, AppTheme.shapes.iconSet)),
            contentDescription = null,
            tint = AppTheme.colors.icon.onSurface
        )
    }
}
