/*
 * Draws a player's avatar from a TopScorerItem. It picks an image URL and loads it through
 * ImageLoader as a 40dp circular, cropped, top-aligned image. While loading, it shows the
 * theme-dependent player placeholder.
 */
package playerdetail2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.model.WallpaperSize
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.format.resolveImageUrlForSize
import app.theme.LocalSpacings
import topplayers.TopScorerItem

/**
 * Composable wrapper that renders the player's circular image with placeholder logic.
 */
class PlayerImageContent(
    private val playerHolder: TopScorerItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Selezionare l'URL immagine preferendo immagine principale
        val player = playerHolder
        // A non-empty imageMainUrl wins. An empty one falls back to the image URL resolved for
        // WallpaperSize.LARGE. RoundedCornerShape(100) means 100 percent corners, which gives a
        // full circle.
        val imageUrl = player.player.imageMainUrl
            .takeIf(String::isNotEmpty)
            ?: player.player.image.resolveImageUrlForSize(WallpaperSize.LARGE)

        // Renderizzare immagine circolare con spaziatura tematica
        ImageLoader.loadGifImage(
            imageUrl,
            modifier = Modifier
                .clip(RoundedCornerShape(100))
                .padding(horizontal = LocalSpacings.current.size10)
                .size(40.dp),
            contentScale = ContentScale.Crop,
            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
            alignment = Alignment.TopCenter
        )
    }
}
