/*
 * Shows images in a full-screen dialog and provides a pinch-to-zoom image view. BriveTraScreen
 * places a Surface inside a Dialog and hands the images, name and shared open flag to
 * ContentDescriptionSetter. Dismissal goes through CloseDialogAction, which sets that flag to
 * false. ZoomableImage keeps its scale in remembered state, multiplies it by each pinch's zoom
 * change and applies it through graphicsLayer.
 */
package brivetra

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.content.ImageLoader
import app.content.model.Image
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize

@Composable
fun BriveTraScreen(
    images: List<Image>,
    openExpandedImageDialog: MutableState<Boolean>,
    stadiumName: String
) {
    // Keyed on the flag object, so the action is rebuilt only when a different state is passed in,
    // keeping the dismiss callback stable across recompositions.
    val closeDialog = remember(openExpandedImageDialog) {
        CloseDialogAction(openExpandedImageDialog)
    }

    // With usePlatformDefaultWidth set to false, the dialog can fill the whole screen instead of
    // taking the platform's default width.
    Dialog(onDismissRequest = closeDialog, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize()) {
            ContentDescriptionSetter(images, stadiumName, openExpandedImageDialog)
        }
    }
}

@Composable
fun ZoomableImage(image: Image) {
    val scale = remember { mutableStateOf(1f) }
    val rotationState = remember { mutableStateOf(0f) }
    val offsetState = remember { mutableStateOf(Offset.Zero) }

    // Pan and rotation deltas are ignored and only zoom is applied, with no bounds: a scale of 1.5
    // and a zoomChange of 2 give 3.
    val state = rememberTransformableState { zoomChange, _, _ -> scale.value *= zoomChange }
    val imageUrl = resolveImageUrlForSize(image, WallpaperSize.LARGE)

    ImageLoader.loadGifImage(
        url = imageUrl,
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale.value,
                scaleY = scale.value,
                translationX = offsetState.value.x,
                translationY = offsetState.value.y,
                rotationZ = rotationState.value,
            )
            .transformable(state = state)
            .pointerInput(Unit) {
                // Double tap resets the zoom level
                detectTapGestures(onDoubleTap = {
                    scale.value = 1f
                })
            }
            .fillMaxSize().zIndex(0f),
        contentScale = ContentScale.Fit,
    )
}
