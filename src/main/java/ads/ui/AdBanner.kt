/*
 * Shows a 72dp-tall tappable ad strip only while viewModel.showBanner is true, and fills it with
 * the first banner image. A tap anywhere on the strip runs AdLinkClickAction for the same data.
 * When the banner allows it, a round close button at the right end runs DismissAdBannerAction
 * instead, which sets showBanner to false.
 */
package ads.ui

import ads.model.AdData
import androidx.appcompat.widget.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.format.ImageUrlFormatter
import media.ImageSize
import app.theme.AppTheme
import app.content.IconResourceUtils
import app.content.ImageLoader

@Composable
fun AdBanner(navController: NavController, viewModel: AdViewModel, data: AdData) {
    // This is read during composition because the click handlers are plain lambdas and cannot read
    // composition locals themselves.
    val uriHandler = LocalUriHandler.current
    if (viewModel.showBanner.value) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clickable(onClick = AdLinkClickAction(data, navController, uriHandler)),
            contentAlignment = Alignment.CenterEnd
        ) {
            val banner = data.banner
            // This needs at least one image. Only the first is loaded, at LARGE size, and it is
            // cropped to cover the whole strip.
            ImageLoader.ImageGifLoader(
                ImageUrlFormatter.format(banner.images[0].url, ImageSize.LARGE),
                Modifier.fillMaxSize(),
                ContentScale.Crop
            )
            // The button is drawn after the image, so it sits on top at the right edge. Its own
            // clickable takes taps there instead of the strip's link action.
            if (banner.showClose) {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(a_2.a())
                        .clickable(onClick = DismissAdBannerAction(viewModel)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(IconResourceUtils.getIconResourceId("close", AppTheme.assets.variant)),
                        contentDescription = "close_ad_button",
                        modifier = Modifier.size(9.dp),
                        tint = AppTheme.colors().iconColors.primary
                    )
                }
            }
        }
    }
}
