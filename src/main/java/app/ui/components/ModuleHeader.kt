/*
 * Lays out a stats module's header: two 32dp team images on either side of a centred title.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.theme.AppTheme

/** Header of a two-team stats module: the home shield, the module's name, the away shield. */
@Composable
fun ModuleHeader(
    leftImage: String,
    rightImage: String,
    textModuleName: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Images are loaded from their URLs through the app's ImageLoader. Both sides have the
        // same fixed 32dp size, so the title stays centred between them.
        ImageLoader.loadGifImage(leftImage, Modifier.size(32.dp))
        // weight(1f) gives the title all the width left after the two images, and TextAlign.Center
        // centres it in that space. No line limit is set, so a long name wraps.
        Text(
            text = textModuleName,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
        ImageLoader.loadGifImage(rightImage, Modifier.size(32.dp))
    }
}
