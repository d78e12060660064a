/*
 * Builds Blaze SDK style objects tinted with the app theme: an unchanged read-state indicator, an
 * unread-state indicator, and a story player style whose live chip uses the same colors. Where
 * indicatorColor is null, the brand primary color takes its place, both for fills and for the hex
 * string handed to chooseContrastTextColor along with the base surface color. The functions are
 * composable because they read Theme.colors.
 */
package app.blaze.maker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.theme.AppTheme as Theme
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle

@Composable
fun getLiveReadIndicator(
    current: BlazeWidgetItemStatusIndicatorStateStyle,
): BlazeWidgetItemStatusIndicatorStateStyle {
    // Returns a copy of the incoming style with every field kept.
    return current.copy()
}

@Composable
fun getLiveUnreadIndicator(
    current: BlazeWidgetItemStatusIndicatorStateStyle,
    indicatorColor: Color?,
): BlazeWidgetItemStatusIndicatorStateStyle {
    val tokens = Theme.colors
    val surface = tokens.surface.base
    val primaryColor = indicatorColor?.toArgb() ?: tokens.brand.primary.toArgb()
    val borderColor = indicatorColor?.toArgb() ?: tokens.brand.primary.toArgb()
    val borderWidth = BlazeDp(3)
    val textColor = chooseContrastTextColor(
        surface,
        "TEXT_STRONG",
        (indicatorColor ?: tokens.brand.primary).colorToHexString()
    ).toArgb()

    // The unread state gets a 3 dp border in the same color as its fill, plus 10-size text.
    return current.copy(
        textStyle = current.textStyle.copy(
            textColor = textColor,
            textSize = 10f
        ),
        backgroundColor = primaryColor,
        borderColor = borderColor,
        borderWidth = borderWidth
    )
}

@Composable
fun getStoryPlayerTheme(indicatorColor: Color?): BlazeStoryPlayerStyle {
    val tokens = Theme.colors
    val surface = tokens.surface.base
    val base = BlazeStoryPlayerStyle.base()
    // Starts from the SDK base style, recolors only the live chip and turns off the first-time
    // slide.
    return base.copy(
        chips = base.chips.copy(
            live = base.chips.live.copy(
                textColor = chooseContrastTextColor(
                    surface,
                    "TEXT_STRONG",
                    (indicatorColor ?: tokens.brand.primary).colorToHexString()
                ).toArgb(),
                backgroundColor = indicatorColor?.toArgb() ?: tokens.brand.primary.toArgb()
            )
        ),
        firstTimeSlide = base.firstTimeSlide.copy(isEnabled = false)
    )
}
