/*
 * Draws a full-width, padded box that centres a button opening a store URL, filled with the
 * player's colour when one is given. Inside the button, a row shows an optional t-shirt icon and a
 * one-line label. Both get their foreground from ColorContrast.chooseContrastTextColor, using the
 * "TEXT_STRONG" key and a hex string of the fill colour, so they stay readable on the button. When
 * color is null, the fill and the hex string each use their own fallback.
 */
package player.detail

import android.webkit.URLUtil
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.format.colorToHexString
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R

/**
 * Button to buy a t-shirt with the player color
 */
@Composable
fun PlayerDetailTShirtButtonDrawer(storeUrl: String, color: Color?, showImage: Boolean) {
    // The handler is read during composition and captured by the onClick lambda below.
    val uriHandler = LocalUriHandler.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(androidx.appcompat.view.menu.a_2.a())
            .padding(AppTheme.spacing.contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // The contrast choice below reads a separate hex fallback, not this colour. If one
        // fallback changes without the other, the contrast is chosen for a colour that is not the
        // one drawn.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = color ?: androidx.compose.foundation.b_2.a()
        )

        // Height is fixed at 40dp, and only a minimum width of 136dp is set, so the button can
        // grow wider for longer labels. An invalid storeUrl makes the tap do nothing.
        ActionButton(
            onClick = {
                if (URLUtil.isValidUrl(storeUrl)) {
                    uriHandler.openUri(storeUrl)
                }
            },
            modifier = Modifier
                .height(40.dp)
                .widthIn(min = 136.dp),
            colors = buttonColors
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    AppTheme.spacing.itemSpacing
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When showImage is false, only the label is shown; spacedBy adds space only
                // between children, so no gap is left.
                if (showImage) {
                    // Falls back to the theme's default colour hex when no player colour is given
                    val colorHexValue = color?.let { colorToHexString(it) }
                        ?: androidx.compose.foundation.e.c()
                    Image(
                        painter = painterResource(id = IconResourceUtils.getIconResourceId(
                            "tshirt", AppTheme.drawables.variant
                        )),
                        contentDescription = "tshirt",
                        colorFilter = ColorFilter.tint(
                            ColorContrast.chooseContrastTextColor(
                                    AppTheme.colors.palette().textColors(), "TEXT_STRONG", colorHexValue
                                )
                        )
                    )
                }
                // The label repeats the icon's contrast call with the same inputs, so both get the
                // same foreground colour; one maxLine with ellipsis cuts off text that does not
                // fit.
                Text(
                    text = stringResource(R.string.rugby_buy_tshirt),
                    color = ColorContrast.chooseContrastTextColor(
                            AppTheme.colors.palette().textColors(), "TEXT_STRONG", color
                            ?.let { colorToHexString(it) }
                                ?: androidx.compose.foundation.e.c()
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.buttonText
                )
            }

        }
    }
}
