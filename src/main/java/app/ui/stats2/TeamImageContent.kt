/*
 * Composable content that shows a player's image as a 40dp circle with horizontal theme padding.
 * The image is cropped, aligned to the top centre and given a theme-dependent placeholder.
 * RoundedCornerShape(100) is a percentage, so on the square 40dp box the corners meet in a full
 * circle.
 */
package app.ui.stats2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.CommonPlayer
import app.theme.MakerTheme

internal class TeamImageContent(
    private val showImage: Int,
    private val image: CommonPlayer,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any non-zero value shows the image and only 0 hides it; when hidden, nothing is emitted
        // and no space is taken.
        if (showImage != 0) {
            // The clip comes after the padding, so the rounded shape covers only the 40dp image.
            ImageLoader.loadGifImage(
                url = image.imagePlayer,
                modifier =
                    Modifier
                        .padding(horizontal = MakerTheme.LocalSpacings.current.size20)
                        .clip(RoundedCornerShape(100))
                        .size(40.dp),
                contentScale = ContentScale.Crop,
                placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                alignment = Alignment.TopCenter,
            )
        }
    }
}
