/*
 * Draws a small badge for exclusive content in one of two forms, chosen by locked. When locked, a
 * lock icon sits on a rounded, surface-colored tile. Otherwise, a brand-colored badge holds a
 * verified icon and an upper-cased label. The large flag scales padding, icon size, text style and
 * one corner.
 */
package app.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.format.colorToHexString
import ads.ui.ThemeColors
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import com.weldaria.maker.common.R

@Composable
fun DisplayExclusiveContentTag(
    locked: Boolean = true,
    large: Boolean = true,
    alignment: Alignment = Alignment.TopEnd,
    modifier: Modifier = Modifier
) {
    // The caller's modifier and alignment go only to the outer box, so alignment decides which
    // corner of the caller's area the lock tile sits in.
    if (locked) {
        Box(
            modifier = modifier.semantics { contentDescription = "displayExclusiveContentTag" },
            contentAlignment = alignment
        ) {
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .clip(RoundedCornerShape(AppTheme.tokens.shapes.small))
                    .background(AppTheme.colors.base.surface),
                contentAlignment = Alignment.TopStart
            ) {
                // Padding and size add up to the tile: large gives 14 + 14 + 14 = 42 dp square,
                // and small gives 8 + 12 + 8 = 28 dp. The tile's 6 dp padding comes before the
                // clip, so it acts as a margin outside the tile.
                Icon(
                    painter = painterResource(id = IconResourceUtils.getIconResourceId("lock", AppTheme.tokens.icons)),
                    contentDescription = "block",
                    modifier = Modifier
                        .padding(if (large) 14.dp else 8.dp)
                        .size(if (large) 14.dp else 12.dp),
                    tint = AppTheme.colors.base.onSurface
                )
            }
        }
    } else {
        // Only the top-end corner follows the brand radius, and only when large. For example, a
        // radius of 8 gives an 8 dp corner, while small gives a square corner.
        val cornerRadius = if (large) LocalBrandConfig.current.shapes.radius.dp else 0.dp
        val brushColor = AppTheme.colors.brand.primary

        // The bottom-start corner always uses the theme's large shape token, and the other two
        // corners stay square.
        Box(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        topEnd = cornerRadius,
                        bottomStart = AppTheme.tokens.shapes.large.dp,
                        topStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(brushColor),
            contentAlignment = alignment
        ) {
            // align(TopEnd) pins the row to the top end whatever alignment was passed, so
            // contentAlignment does not move this child.
            Row(
                modifier = Modifier
                    .padding(horizontal = if (large) 12.dp else 4.dp, vertical = if (large) 8.dp else 4.dp)
                    .align(Alignment.TopEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon and text colors come from chooseContrastTextColor. It gets the strong
                // theme color, its token name and, as hex, the brand primary used as the badge
                // background.
                Icon(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId(
                            "verified",
                            AppTheme.tokens.icons
                        )
                    ),
                    contentDescription = "verified",
                    modifier = Modifier.size(if (large) 16.dp else 12.dp),
                    tint = ColorContrast.chooseContrastTextColor(
                        AppTheme.colors.content.iconStrong,
                        "ICON_STRONG",
                        AppTheme.colors.brand.primary.colorToHexString()
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))

                // Kotlin's uppercase() is locale-invariant, so the label is cased the same way
                // under every device locale.
                val exclusiveContentText = stringResource(R.string.register_exclusive_content).uppercase()
                val textStyle = if (large) AppTheme.typography.tagStrong else AppTheme.typography.tagRegular

                Text(
                    text = exclusiveContentText,
                    color = ColorContrast.chooseContrastTextColor(
                        AppTheme.colors.content.textStrong,
                        "TEXT_STRONG",
                        AppTheme.colors.brand.primary.colorToHexString()
                    ),
                    style = textStyle
                )
            }
        }
    }
}

/**
 * The arguments are passed by position in declaration order. Because locked and large are both
 * Boolean, reordering either signature would swap them silently.
 */
@Composable
fun displayExclusiveContentTag(
    locked: Boolean = true,
    large: Boolean = true,
    alignment: Alignment = Alignment.TopEnd,
    modifier: Modifier = Modifier
) = DisplayExclusiveContentTag(locked, large, alignment, modifier)
