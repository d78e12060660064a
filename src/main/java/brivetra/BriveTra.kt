/*
 * Shows the first image of a list as a full-width, tappable picture with vertical padding, and
 * opens BriveTraScreen as a full-screen dialog when it is tapped. A remembered flag links the two.
 * A tap sets the flag to true, and the dialog closes itself by setting the same flag back to
 * false. Nothing is drawn when the list is empty.
 */
package brivetra

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.ImageLoader
import app.content.model.Image
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.LocalSpacings

@Composable
fun BriveTra(stadiumName: String, images: List<Image>) {
    if (images.isNotEmpty()) {
        val openExpandedImageDialog = remember { mutableStateOf(false) }
        // Only the first image is shown inline, but the dialog receives the whole list.
        val image = images[0]
        val imgUrl = resolveImageUrlForSize(image, WallpaperSize.LARGE)

        Box(
            modifier = Modifier.padding(vertical = LocalSpacings.current.size40),
            contentAlignment = Alignment.TopStart
        ) {
            ImageLoader.loadGifImage(
                url = imgUrl,
                modifier = Modifier.clickable { openExpandedImageDialog.value = true }.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.TopCenter
            )

            // The dialog stays in the composition only while the flag is true.
            if (openExpandedImageDialog.value) {
                BriveTraScreen(images, openExpandedImageDialog, stadiumName)
            }
        }
    }
}
