/*
 * Draws an image module only when its data is a DataModule with a non-empty URL. The image is
 * loaded through ImageLoader.loadGifImage inside a padded, top-start box with rounded corners. The
 * module's content follows as a caption when it has any.
 */
package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import blocks.UICaptionImageBlock
import app.content.ImageLoader
import app.content2.DataModule
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.LocalBrandConfig

@Composable
fun WidgetImage(module: Module, isErrorOrEmptyModule: (Placeholder) -> Unit,) {
    val _data = module.moduleData
    // Any other kind of module data draws nothing and never calls isErrorOrEmptyModule, so the
    // caller gets no placeholder for it.
    if (_data is DataModule) {
        // A module without an image URL is reported as empty instead of being drawn
        if (_data.url.isEmpty()) isErrorOrEmptyModule(Placeholder.Empty)
        else Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The clip's corner radius comes from the brand configuration composition local.
                val spacings = LocalBrandConfig.current
                Box(modifier = Modifier.clip(RoundedCornerShape(spacings.shape.cornerRadius()))) {
                    // FillWidth scales the image to the available width, and the enclosing Box
                    // clips it to the rounded shape.
                    ImageLoader.loadGifImage(_data.url, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillWidth)
                }
                // Empty content adds no caption, so only the image remains.
                if (module.content.isNotEmpty()) UICaptionImageBlock(module.content)
            }
        }
    }
}
