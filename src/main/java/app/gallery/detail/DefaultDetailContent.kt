/*
 * Builds the top bar for the default gallery view: an empty title, plus a share icon only when
 * webUrl is non-empty.
 */
package app.gallery.detail

import android.content.Context
import androidx.compose.runtime.Composable
import topappbar.RalriVelTopBar
import app.content.IconResourceUtils
import app.content.model.Gallery
import app.theme.MakerTheme
import app.ui.item.MenuItem

@Composable
fun DefaultDetailContent(
        item: Gallery,
        onShare: () -> Unit,
        context: Context
) {
    val icons = if (item.webUrl.isNotEmpty()) {
        listOf(
                MenuItem.IconMenuItem(
                        IconResourceUtils.getIconResourceId("share", MakerTheme.objectStyle.iconStyle),
                        action = ShareDefaultAction(context, item)
                )
        )
    } else emptyList()
    // onShare is passed through unchanged as the bar's back action.
    RalriVelTopBar(
            title = "",
            items = icons,
            onBack = onShare
    )
}
