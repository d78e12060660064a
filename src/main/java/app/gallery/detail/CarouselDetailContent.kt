/*
 * Builds the top bar for the carousel view of a gallery: a one-based page counter as the title, a
 * share icon when the gallery has a web URL, and a back action that sends index 0 to the caller's
 * index callback.
 */
package app.gallery.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import topappbar.RalriVelTopBar
import app.content.IconResourceUtils
import app.content.model.Gallery
import app.theme.MakerTheme
import app.ui.item.MenuItem

@Composable
fun CarouselDetailContent(
        galleryItem: Gallery,
        onIndexChange: (Int) -> Unit,
        pageState: MutableState<Int>,
        context: Context,
        item: Gallery
) {
    // The counter is one-based. With pageState.value 0 and totalImages 12, the title reads "1/12".
    val templateParams = "${pageState.value + 1}/${galleryItem.totalImages}"
    // An empty webUrl leaves the bar with no icons.
    val icons = if (galleryItem.webUrl.isNotEmpty()) {
        listOf(
                MenuItem.IconMenuItem(
                        IconResourceUtils.getIconResourceId("share", MakerTheme.objectStyle.iconStyle),
                        action = ShareItemAction(context, item)
                )
        )
    } else emptyList()
    // Remembered per onIndexChange, so the back action stays the same instance across
    // recompositions.
    val leftClick = remember(onIndexChange) { ResetIndexAction(onIndexChange) }
    RalriVelTopBar(
            title = templateParams,
            items = icons,
            onBack = leftClick
    )
}
