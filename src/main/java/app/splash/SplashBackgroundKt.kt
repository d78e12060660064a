/*
 * Paints the splash backdrop for the chosen variant and stacks the foreground over it. A
 * background modifier is chosen first: the theme background, the brand background or a parsed hex
 * colour. A Box then draws, in order, the optional full-screen image, the shield-and-claim column
 * and the optional sponsors, so later children draw on top.
 */
package app.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.config.SplashScreenConfig
import app.config.SplashVariant
import app.content.ImageLoader
import app.format.parseHexColor
import app.theme.AppTheme
import com.weldaria.maker.R

@Composable
fun ShowSplashBackground(splashVariant: SplashVariant, splashImage: String, splashScreenConfig: SplashScreenConfig,splashColorBackground : String) {

    // For IMAGE and any other unlisted variant the modifier has no background or size, so the Box
    // takes its size from its children, which fill the available space.
    val modifier = when (splashVariant) {
        SplashVariant.DEFAULT -> {
            val backgroundColor = AppTheme.colors
            Modifier.background(backgroundColor.backgroundColor()).fillMaxSize()
        }

        SplashVariant.BRAND -> {
            val brandColor = AppTheme.colors
            Modifier.background(brandColor.brand().background()).fillMaxSize()
        }

        SplashVariant.COLOR -> {
            // Falls back to the theme background when the configured colour can't be parsed
            Modifier.background(splashColorBackground.parseHexColor() ?: AppTheme.colors.backgroundColor()).fillMaxSize()
        }

        else -> {
            Modifier
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        // Only IMAGE loads the splash image, cropped to fill the whole Box, with R.drawable.splash
        // passed as the placeholder.
        if (splashVariant == SplashVariant.IMAGE) {
            ImageLoader.loadGifImage(
                url =  splashImage,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.splash
            )
        }

        ShowShieldPill(splashScreenConfig.hasPill, splashScreenConfig.hasShield,splashScreenConfig.hasClaim,splashScreenConfig.shieldImage,splashScreenConfig.claim,splashVariant,splashColorBackground)
        // Sponsors are composed last, so they draw above the image and the shield column.
        if(splashScreenConfig.hasSponsors)
            showSponsors(splashScreenConfig.sponsorList)
    }
}
