package app.gallery.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.content.model.Image
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize

/**
 * Item content responsible for rendering the items of a lazy gallery layout.
 *
 * Each item is rendered as an image thumbnail selected at the small size.
 *
 * @property images The list of images associated to that gallery.
 * @property thumbnails The list of images associated to that gallery.
 * @property onItemClick The generic callback used to handle click events on gallery items.
 **/
class GalleryItemContent(
    private val images: List<Image>,
    private val thumbnails: List<Image>,
    private val onItemClick:(Image, Int) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Renders a single gallery item inside a [LazyItemScope].
     * */
    @Composable
    override fun invoke(scope: LazyItemScope, index:Int){
        val item = images[index]
        // The click reports thumbnails[index], while the picture shown comes from images[index].
        // Both lists need more than index elements, or the click throws.
        val clickCallback = ItemClickCallback(thumbnails,index, onItemClick)
        // Every item uses the SMALL size.
        val imgUrl = resolveImageUrlForSize(item, WallpaperSize.SMALL)
        // The box has a fixed 184 dp height and full width. ContentScale.Crop fills it and cuts
        // off whatever overflows.
        val modifier = Modifier.height(184.dp)
            .fillMaxWidth()
            .clickable(onClick=clickCallback)
        loadGifImage(
            url = imgUrl,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
