/*
 * Draws a chevron that points up while the shared expanded state is true and down otherwise. The
 * icon is looked up by name and the brand's icon style, then tinted from the design system.
 */
package app.forms

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.LocalBrandConfig
import app.theme.LocalDesignSystem

class ExpandChevronIcon(
    val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading the state here makes the icon recompose and flip whenever expanded changes.
        val iconName = if (expanded.value) "chevron_up" else "chevron_down"
        val config = LocalBrandConfig.current
        val painter = painterResource(IconResourceUtils.getIconResourceId(iconName, config.iconStyle))
        Icon(
            painter = painter,
            contentDescription = null,
            tint = LocalDesignSystem.current.icon().tint()
        )
    }
}
