/*
 * Draws a chevron that points up while the shared expanded state is true and down while it is
 * false; because expanded.value is read during composition, the icon redraws whenever any holder
 * of that state toggles it.
 */
package app.comparator.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import app.theme.AppTheme

class ChevronIcon(private val expanded: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                IconResourceUtils.getIconResourceId(
                    if (expanded.value) "chevron_up" else "chevron_down",
                    AppTheme.assets.remoteConfigBundleDirectory
                )
            ),
            contentDescription = null,
            tint = AppTheme.colors.icon.tint
        )
    }
}
