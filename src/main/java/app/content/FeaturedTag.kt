/*
 * Draws a featured tag: a tinted tag drawable with a star icon over its upper part, both sized and
 * padded smaller when live is false. The tag takes the given color. The star's tint comes from
 * chooseContrastTextColor, given the tertiary surface colour, the "TEXT_STRONG" key and the brand
 * primary colour as a hex string. A lower-case alias forwards every argument unchanged.
 */
package app.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.theme.LocalDesignSystem

@Composable
fun DisplayFeaturedTag(
    live: Boolean = true,
    alignment: Alignment = Alignment.TopStart,
    color: Color = LocalDesignSystem.current.brand().primary(),
    modifier: Modifier = Modifier
) {
    // Start padding is 12.dp when live and 8.dp otherwise; the tag image aligns itself to
    // TopStart, so alignment only moves the star.
    Box(
        modifier =
            modifier
                .padding(
                    start = if (live) 12.dp else 8.dp,
                ),
        contentAlignment = alignment,
    ) {
        // Sized 32 x 48 dp when live and 24 x 30 dp otherwise, and tinted with color.
        Image(
            painterResource(R.drawable.featured_tag),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart).width(if (!live) 24.dp else 32.dp).height(if (live) 48.dp else 30.dp),
            colorFilter = ColorFilter.tint(color),
        )
        val tagStarColor = app.format.colorToHexString(AppTheme.colors().brand().primary())
        val cardColor = AppTheme.colors().surface().tertiary()
        val tagStarFilter = ColorFilter.tint(
            chooseContrastTextColor(
                cardColor,
                "TEXT_STRONG",
                tagStarColor
            )
        )

        // The star icon is looked up by name in the current icon set; it gets 8/8 dp padding and
        // 16 dp size when live, and 6/4 dp and 12 dp otherwise.
        Image(painterResource(IconResourceUtils.getIconResourceId("star", AppTheme.iconTheme().iconSet)),
            contentDescription = "star",
            modifier = Modifier.padding(horizontal = if (!live) 6.dp else 8.dp, vertical = if (live) 8.dp else 4.dp).size(if (live) 16.dp else 12.dp),
            colorFilter = tagStarFilter)
    }
}

@Composable
fun displayFeaturedTag(
    live: Boolean = true,
    alignment: Alignment = Alignment.TopStart,
    color: Color = LocalDesignSystem.current.brand().primary(),
    modifier: Modifier = Modifier
) = DisplayFeaturedTag(live, alignment, color, modifier)
