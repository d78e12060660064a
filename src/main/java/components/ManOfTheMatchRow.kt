/*
 * Lays out a centred row inside a match card: a small cropped player image, then a name label.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.format.resolveImageUrlForSize
import app.content.model.WallpaperSize
import app.theme.AppTheme
import quavilor.QuaviLorPlayer

/** A match card's man of the match: the player's picture and name (the nickname when there is one). */
@Composable
fun ManOfTheMatchRow(player: QuaviLorPlayer) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image URL is resolved for the small size and drawn in a 24dp square, cropped to fill
        // it.
        loadGifImage(resolveImageUrlForSize(player.image, WallpaperSize.SMALL), Modifier.size(24.dp), ContentScale.Crop)
        // ifEmpty falls back to the full name only when the nickname is empty; a nickname of
        // spaces is still shown.
        Text(text = player.nickname.ifEmpty { player.name }, style = AppTheme.typography.text10m, color = AppTheme.colors.textPrimary)
    }
}
