package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A small rounded tag with a count (a gallery's number of images), optionally after an icon.
 * A corner radius of 0dp gives a square tag, for brands with square cards.
 */
@Composable
fun CategoryBadge(
    count: Int,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 32.dp,
    backgroundColor: Color = AppColors.current.badgeBackground,
    textColor: Color = AppColors.current.badgeText,
    icon: Painter? = null,
) {
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let {
            Icon(it, contentDescription = null, tint = textColor, modifier = Modifier.padding(end = 4.dp).size(12.dp))
        }
        Text(text = count.toString(), color = textColor, style = MaterialTheme.typography.labelSmall)
    }
}
