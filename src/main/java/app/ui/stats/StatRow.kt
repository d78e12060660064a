/*
 * Lays out one labelled stat as a Row: a fixed circular badge with the themed icon, then a
 * two-line text column. Every row of a card therefore lines up at the same icon width. The colours
 * come from the caller, while the icon's style and the typography are read from AppTheme.
 */
package app.ui.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.textColor

/**
 * One row of an info card: the [iconKey] icon in a [themePaletteColor] circle, tinted
 * [statColorFromTheme] (the contrast colour over that circle), then [label] above [value].
 */
@Composable
fun StatRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    iconKey: String,
    statColorFromTheme: Color,
    themePaletteColor: Color,
) {
    // The 8dp vertical padding is added after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 36dp circle around a 20dp icon leaves 8dp of badge on each side of the icon.
        Box(
            modifier = Modifier.size(36.dp).background(themePaletteColor, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The resource id depends on both the key and the theme's icon style, so the same key
            // can give a different drawable per theme.
            Icon(
                painter = painterResource(IconResourceUtils.getIconResourceId(iconKey, AppTheme.shapes().iconStyle)),
                contentDescription = label,
                modifier = Modifier.size(20.dp),
                tint = statColorFromTheme
            )
        }
        Column {
            Text(text = label, style = AppTheme.typography().caption, color = textColor())
            Text(text = value, style = AppTheme.typography().body, color = textColor())
        }
    }
}
