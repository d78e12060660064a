/*
 * Draws an event icon picked by resource name from the current theme's icon set, sized to the
 * theme's icon dimension and tinted with the given colour, which defaults to the theme's icon
 * tint.
 */
package timeline.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme as Theme
import app.theme.AppTheme
import app.content.IconResourceUtils

@Composable
fun EventIcon(
    resourceName: String,
    color: Color = Theme.colors.icon.tint
) {
    val imageModifier = Modifier.size(AppTheme.dimensions.iconSize)
    Icon(
        painter = painterResource(
            id = (IconResourceUtils
                .getIconResourceId(resourceName, AppTheme.assets.iconSet))
        ),
        "", imageModifier, tint = color,
    )
}
