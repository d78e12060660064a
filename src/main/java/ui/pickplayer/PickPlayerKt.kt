/*
 * Shows a player's picture as a square with rounded corners, loaded from a URL with a placeholder
 * drawable. PickPlayer sets the square's size on a transparent box and hands the PlayerImage to
 * RugbyPlayerUrlImage. That function picks the URL and placeholder from the image variant, then
 * fills the box through ImageLoader.loadGifImage.
 */
package ui.pickplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.getPlaceholderRugbyPlayerByTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import com.weldaria.maker.common.R
import rugby.player.image.PlayerImage

/**
 * Default side of the square when callers pass no size.
 */
private val PickPlayerSize = 80.dp
/**
 * Used only as the corner radius of the clipped image.
 */
private val PickPlayerSpacing = 8.dp

@Composable
fun PickPlayer(
    modifier: Modifier = Modifier,
    data: PlayerImage,
    size: Dp = PickPlayerSize
) {
    Box(
        modifier = modifier
            .size(size)
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The image uses fillMaxSize, so the box's size alone decides how large the picture is
        // drawn.
        RugbyPlayerUrlImage(data = data)
    }
}

@Composable
fun RugbyPlayerUrlImage(modifier: Modifier = Modifier, data: PlayerImage) {
    // Both variants give the same URL; only the placeholder differs: a theme-dependent one for
    // PlayerUrlImage, a fixed light drawable for PlayerUrlImageFixedLight.
    val (playerUrl, placeholder) = when (data) {
        is PlayerImage.PlayerUrlImage -> {
            data.url to getPlaceholderRugbyPlayerByTheme()
        }

        is PlayerImage.PlayerUrlImageFixedLight -> {
            data.url to R.drawable.placeholder_rugby_player_ligth
        }
    }
    // Crop with TopCenter keeps the top edge of the picture when its aspect ratio differs from the
    // box. RoundedCornerShape is built from PickPlayerSpacing (8.dp).
    ImageLoader.loadGifImage(
        url = playerUrl,
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(PickPlayerSpacing)),
        contentScale = ContentScale.Crop,
        placeholder = placeholder,
        alignment = Alignment.TopCenter
    )
}
