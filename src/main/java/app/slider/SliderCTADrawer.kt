/*
 * Draws a clickable call-to-action tile showing the CTA's image, or a bundled placeholder, clipped
 * to the brand shape. A click is tracked and forwarded only when the CTA has a target. The url is
 * preferred and the page is used only when the url is empty. With neither, the click does nothing.
 */
package app.slider

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.ads.trackCtaClick
import app.content.PlaceholderUtils
import app.content.model.WallpaperSize
import app.content2.CustomCollectionCTA
import app.format.resolveImageUrlForSize
import app.theme.LocalBrandConfig
import coil.request.ImageRequest
import com.weldaria.maker.common.R
import image.ImageWidget
import m.ImageTransformation

@Composable
fun SliderCTADrawer(telemetry: AnalyticsTracker, screenName: String, cta: CustomCollectionCTA, modifier: Modifier, onCTAClick: (CustomCollectionCTA)->Unit) {
    Box {
        // The caller's modifier and the click handler sit on the outer box, so the whole tile, at
        // the caller's size, takes clicks.
        Box(modifier = modifier.clickable {
            if(cta.url.isNotEmpty()){
                // The value reported to analytics is the one that chose the branch: the url here,
                // the page below. onCTAClick gets the whole cta in both branches.
                trackCtaClick(telemetry, screenName, cta.url)
                onCTAClick(cta)
            }else{
                if(cta.page.isNotEmpty()){
                    trackCtaClick(telemetry, screenName, cta.page)
                    onCTAClick(cta)
                }
            }
        }) {

            val brand = LocalBrandConfig.current
            // Clipping here keeps the cropped image inside the brand's shape.
            Box(
                modifier = Modifier
                    .clipToBounds()
                    .clip(shape = brand.shape)
            ) {
                // An empty image url skips the image request and shows the local placeholder
                // drawable.
                if (cta.image.url.isEmpty()) {
                    androidx.compose.foundation.Image(painter = painterResource(id = R.drawable.placeholder), modifier = Modifier.fillMaxSize(), contentDescription = "place_holder",
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The image is requested at the LARGE size and cropped to fill. The
                    // theme-based shield placeholder is shown both while loading and on error.
                    ImageWidget(
                        modifier = Modifier
                            .fillMaxSize(),
                        imageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(cta.image.resolveImageUrlForSize(WallpaperSize.LARGE))
                            .transformations(listOf(ImageTransformation(0)))
                            .build(),
                        placeholder = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
                        error = painterResource(PlaceholderUtils.getPlaceholderShieldByTheme()),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                }

            }
        }
    }
}
