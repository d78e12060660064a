/*
 * Lays out the splash foreground as a centred column with an optional shield image, which can sit
 * on a filled circle, and an optional centred claim text below it. Each boolean flag gates one
 * element. The claim's colour is picked from the splash variant to suit the background that
 * ShowSplashBackground paints beneath it.
 */
package app.splash

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.SplashVariant
import app.content.ImageLoader
import app.theme.AppTheme

@Composable
fun  ShowShieldPill(hasPill: Boolean, hasShield: Boolean, hasClaim: Boolean, shield: String, claim:String, splashVariant: SplashVariant, splashColorBackground : String) {

    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.Center){

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            if (hasShield)
                Box(contentAlignment = Alignment.Center) {
                    // The circle is only reachable inside the shield branch, so hasPill has no
                    // effect when hasShield is false.
                    if(hasPill) {
                        val pillColor = AppTheme.colors
                        val backgroundColor = pillColor.shieldBackground()
                        // Circle of 56.dp radius drawn behind the shield image
                        Canvas(
                            modifier = Modifier.size(112.dp)
                        ) {
                            // drawCircle centres on the canvas by default, and a 56dp radius is
                            // half the 112dp canvas, so the circle touches all four edges.
                            drawCircle(
                                color = backgroundColor,
                                radius = 56.dp.toPx()
                            )
                        }
                    }
                    // Drawn after the canvas in a centred Box, so the image sits on top of the
                    // circle; at 70dp inside 112dp it leaves a 21dp ring on each side.
                    ImageLoader.loadGifImage(
                        url =  shield,
                        modifier = Modifier.size(70.dp),
                        contentScale = ContentScale.Fit)
                }
            if(hasClaim) {

                // The spacer comes only with the claim, so a shield shown alone has no trailing
                // gap.
                Spacer(Modifier.size(AppTheme.dimens.spacing))

                // IMAGE text sits over the loaded picture, so it takes the overlay text colour,
                // and BRAND uses the brand content colour.
                val textColor = when (splashVariant) {
                    SplashVariant.DEFAULT -> {
                        AppTheme.colors.text().primary()
                    }
                    SplashVariant.BRAND -> {
                        AppTheme.colors.brand().content()
                    }
                    SplashVariant.COLOR -> {

                        AppTheme.colors.text().primary()
                    }
                    SplashVariant.IMAGE -> {
                        AppTheme.colors.overlay().text()
                    }

                    else -> {

                        // Any variant not listed falls back to primary text, as DEFAULT and COLOR
                        // do.
                        AppTheme.colors.text().primary()

                    }
                }

                val text = claim
                val textAlign = TextAlign.Center
                // Full width with centred alignment keeps wrapped claim lines centred under the
                // shield.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    textAlign = textAlign,
                    style = AppTheme.typography.claim
                )
            }
        }
    }
}
