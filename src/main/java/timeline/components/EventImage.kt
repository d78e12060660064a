/*
 * Draws a drawable resource in a square box whose side is the theme's size60 spacing, scaled with
 * Fit so the whole picture stays visible inside that box.
 */
package timeline.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme as Theme

@Composable
fun EventImage(
    imageRes: Int
) {
    // Read from the current theme, so the box follows that theme's spacing scale.
    val spacings = Theme.spacings

    Image(
        painter = painterResource(imageRes),
        contentDescription = "",
        modifier = Modifier.size(spacings.size60),
        contentScale = ContentScale.Fit
    )
}
