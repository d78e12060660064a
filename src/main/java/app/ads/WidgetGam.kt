/*
 * Shows a module's ad in a way chosen by its preset format. "pop-up" loads an interstitial that
 * InterstitialAdListener shows once loaded. "sticky" hands a closable 50 dp banner to the caller's
 * stickyAdContent slot, and any other format draws an inline banner. GAMView builds an
 * AdManagerAdView sized from the format string and sends load errors through AdErrorListener to
 * isErrorOrEmptyModule. The remembered showAd state is shared between WidgetGAM and the close
 * button, which hides the sticky banner by setting it to false.
 */
package app.ads

import android.content.Context
import androidx.appcompat.widget.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.content.getIconResourceId
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.AppTheme
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Draws a banner with an optional close button at its top end. The AndroidView factory builds and
 * loads the view only once, so later changes to module are not applied to a view that already
 * exists.
 */
@Composable
fun GAMView(
    modifier: Modifier,
    module: Module,
    showCloseButton: Boolean,
    showAd: MutableState<Boolean>,
    isErrorOrEmptyModule: (Placeholder) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box {

            AndroidView(
                factory = { context ->
                    AdManagerAdView(context).apply {
                        // Format to size: "300x250" gives a medium rectangle, "full_page" a custom
                        // 320x480 size, and "320x50" or any other value (including "sticky") a
                        // standard banner.
                        setAdSize(
                            when (module.modulePreset.format) {
                                "300x250" -> AdSize.MEDIUM_RECTANGLE
                                "320x50" -> AdSize.BANNER
                                "full_page" -> AdSize(320, 480)
                                else -> AdSize.BANNER
                            }
                        )
                        // Size, listener and unit id are all set before loadAd, so the request
                        // starts with them in place.
                        adListener = AdErrorListener(isErrorOrEmptyModule)
                        adUnitId = module.modulePreset.path
                        loadAd(AdRequest.Builder().build())
                    }
                }
            )

            // The button is composed after the ad view in the same Box, so it is drawn on top of
            // the ad's corner.
            if (showCloseButton) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 8.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(a_2.a())
                        .clickable {
                            // Clearing the shared flag makes WidgetGAM's sticky block stop
                            // composing the ad, and no code here sets it back to true.
                            showAd.value = false
                        },
                    contentAlignment = Alignment.Center
                ) {

                    // A 9 dp glyph centred inside the 36 dp circle.
                    Icon(
                        modifier = Modifier.size(9.dp),
                        painter = painterResource(
                            getIconResourceId("close", AppTheme.variant)
                        ),
                        tint = AppTheme.colors.surfaceColors.onSurface,
                        contentDescription = "close_ad_button"
                    )
                }
            }
        }
    }
}


/**
 * Chooses how a module's ad appears. For sticky ads, stickyAdContent receives a composable to
 * place elsewhere instead of composing it here.
 */
@Composable
fun WidgetGAM(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    stickyAdContent: (@Composable () -> Unit) -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions so a dismissed sticky ad stays hidden. Only the sticky
    // branch reads it.
    val showAd = remember { mutableStateOf(true) }

    with(module.modulePreset) {

        // Both fields are required. For example, format "300x250" with an empty path reports
        // Placeholder.Empty and shows nothing.
        if (path.isNotEmpty() && format.isNotEmpty()) {
            when (format) {
                "pop-up" -> {
                    // Keyed on Unit, so the interstitial load runs once while this call stays in
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        InterstitialAd.load(
                            context,
                            module.modulePreset.path,
                            AdRequest.Builder().build(),
                            InterstitialAdListener(context)
                        )
                    }
                }
                "sticky" -> {
                    // The lambda reads showAd, so wherever it is composed it recomposes when the
                    // close button hides the ad.
                    stickyAdContent {
                        if (showAd.value) {
                            Box(modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()) {

                                GAMView(
                                    modifier = Modifier.align(Alignment.Center),
                                    module = module,
                                    showCloseButton = true,
                                    showAd = showAd,
                                    isErrorOrEmptyModule = isErrorOrEmptyModule
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Inline banners get vertical padding and no close button, so showAd never
                    // changes on this path.
                    GAMView(
                        modifier = Modifier.padding(vertical = 16.dp),
                        module,
                        showCloseButton = false,
                        showAd = showAd,
                        isErrorOrEmptyModule
                    )
                }
            }
        }
        else{
            // This is called during composition, so it runs again on each recomposition of an
            // empty module.
            isErrorOrEmptyModule(Placeholder.Empty)
        }
    }
}
