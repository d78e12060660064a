/*
 * Builds the consent screen's Compose UI from fixed lambdas, each one plugged into the next.
 * scaffoldLambda is the entry point: a Scaffold whose top bar is colorsOverrideLambda and whose
 * body is paddedBoxLambda. colorsOverrideLambda runs topBarLambda inside ThemeProvider with the
 * app's color overrides. topBarLambda stacks a TopAppBar, titled by adsConsentTextLambda, above a
 * divider line.
 */
package app.onetrust

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme as Theme
import com.weldaria.maker.common.R
import ads.ui.ThemeColors
import app.ui.colors.ThemeProvider
import app.ui.colors.TopBarColor

internal object OTBannerSingletons {
    /**
     * Title text for the top bar. The !! on contentColor throws during composition if TopBarColor
     * provides no content color.
     */
    val adsConsentTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.ot_ads_consents),
            style = Theme.typography.title50m,
            color = TopBarColor.colors.contentColor!!,
        )
    }

    val topBarLambda: @Composable () -> Unit = {
        val modifier = Modifier
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            // Zero insets stop the bar from adding its own padding for system bars.
            val windowInsets = WindowInsets(top = 0, bottom = 0, left = 0, right = 0)
            // The bar and divider colors are read from ThemeColors.current and forced non-null
            // with !!, so a theme missing either color throws during composition.
            val backgroundColor = ThemeColors.current.backgroundColor!!
            TopAppBar(title = adsConsentTextLambda, windowInsets = windowInsets, backgroundColor = backgroundColor)
            /* Draws a line at the bottom of the top app bar  */
            val dividerColor = ThemeColors.current.dividerColor!!
            Divider(color = dividerColor)
        }
    }

    val colorsOverrideLambda: @Composable () -> Unit = {
        val colorsOverride = Theme.colorsOverrides
        ThemeProvider(
            overrideColors = colorsOverride,
            content = topBarLambda,
        )
    }

    /**
     * Fills the whole scaffold body with the theme background color and aligns content to the top
     * start. The Box holds no children.
     */
    val paddedBoxLambda: @Composable (PaddingValues) -> Unit = { padding ->
        val borderedModifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.background)

        Box(
            modifier = borderedModifier,
            contentAlignment = Alignment.TopStart,
        ) {
        }
    }

    /**
     * Zero content insets, together with a background matching the body box, keep the area below
     * the top bar one uniform color.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        val windowInsets = WindowInsets(top = 0, bottom = 0, left = 0, right = 0)
        val backgroundColor = Theme.colors.background
        Scaffold(
            contentWindowInsets = windowInsets,
            topBar = colorsOverrideLambda,
            backgroundColor = backgroundColor,
            content = paddedBoxLambda,
        )
    }
}
