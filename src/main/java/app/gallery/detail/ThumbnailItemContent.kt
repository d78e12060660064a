/*
 * Adds one list item per image to a LazyList. Each item is a cropped thumbnail centred in a
 * slightly larger box. The box background follows pageState, so the thumbnail whose index equals
 * the current page is highlighted. Clicking a thumbnail runs a SelectIndexAction that updates
 * pageState and then notifies onIndexChange.
 */
package app.gallery.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.Image
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize

// One thumbnail per image; the selected one gets a light background.
fun LazyListScope.thumbnailItemContent(
        images: List<Image>,
        pageState: MutableState<Int>,
        onIndexChange: (Int) -> Unit
) {
    // pageState.value is read inside each item, so a page change recomposes the items and moves
    // the highlight. The box is 47 by 82 dp and the centred image is 45 by 80 dp, which leaves a 1
    // dp frame where the white, 80 percent alpha highlight shows. Unselected items use a fully
    // transparent background.
    itemsIndexed(images) { index, image ->
        Box(
                modifier = Modifier
                        .height(47.dp)
                        .width(82.dp)
                        .background(
                                if (pageState.value == index) Color.White.copy(alpha = 0.8f)
                                else Color.Black.copy(alpha = 0f)
                        )
        ) {
            // Thumbnails load the SMALL size URL, not the full image.
            val imageUrl = resolveImageUrlForSize(image, WallpaperSize.SMALL)
            val imageModifier = Modifier
                    .height(45.dp)
                    .width(80.dp)
                    .align(Alignment.Center)
            // Keyed on index and onIndexChange, so each item reuses its action until one of them
            // changes.
            val onClick = remember(index, onIndexChange) {
                SelectIndexAction(index, onIndexChange, pageState)
            }
            ImageLoader.loadGifImage(
                    imageUrl,
                    imageModifier.clickable(onClick = onClick),
                    ContentScale.Crop
            )
        }
    }
}
