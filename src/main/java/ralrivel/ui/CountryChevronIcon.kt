/*
 * Draws a chevron that points up or down to match a shared expanded flag. It reads expanded.value
 * inside a composable, so changing that state recomposes the icon and swaps the chevron.
 */
package ralrivel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme as Theme

private class CountryChevronIcon(
    private val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Both branches use the current theme's icon style, and only the resource name differs.
        val iconResId = if (expanded.value) {
            IconResourceUtils.getIconResourceId(
                "chevron_up",
                Theme.objectStyle.iconStyle
            )
        } else {
            IconResourceUtils.getIconResourceId(
                "chevron_down",
                Theme.objectStyle.iconStyle
            )
        }

        // With contentDescription set to null, accessibility services treat the chevron as
        // decorative.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = Theme.colors.iconColors().tint()
        )
    }
}
