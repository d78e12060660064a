package blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.ImageLoader
import app.content.block.ImageContentBlock
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme

/** An image of a news body across the full width, with its caption under it when it has one. */
@Composable
fun UIImageContentBlock(block: ImageContentBlock) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.small)) {
        ImageLoader.loadGifImage(
            url = resolveImageUrlForSize(block.image, WallpaperSize.LARGE),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        if (block.content.isNotEmpty()) {
            UICaptionImageBlock(block.content)
        }
    }
}
