/*
 * Draws a chevron icon that points up while the shared expanded flag is true and down otherwise,
 * tinted with the theme's primary icon colour.
 */
package editprofile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme as Theme

@Composable
fun CountryChevronIcon(
    isExpanded: MutableState<Boolean>
) {
    // Reading isExpanded.value here makes the icon recompose and swap direction whenever the flag
    // changes.
    val resourceId = if (isExpanded.value) {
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

    Icon(
        painter = painterResource(resourceId),
        contentDescription = null,
        tint = Theme.colors.icon.primary
    )
}
