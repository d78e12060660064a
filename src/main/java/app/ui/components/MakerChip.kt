/*
 * Draws a pill-shaped chip with a label and a trailing icon, coloured from the brand's design
 * system. A filled chip uses the brand button colour for its background and the brand icon tint
 * for its text and icon. Every chip has a 1dp outline in the brand button colour. The size setting
 * changes only the icon size and the vertical padding.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.icons.MakerIcon

/**
 * A chip with its [text] and a [trailingIcon] after it; [onClick] runs on a tap. A [ChipType.FILLED]
 * chip sits on the brand's button colour; [ChipSize.Sm] is the small size of top bars.
 */
@Composable
fun MakerChip(
    text: String,
    chipType: ChipType,
    chipSize: ChipSize,
    trailingIcon: MakerIcon,
    onClick: () -> Unit,
) {
    // The brand button colour drives both a filled chip's background and the outline.
    val brandColor = MakerTheme.LocalDesignSystem.current.brand().buttonBackground()
    val filled = chipType == ChipType.FILLED
    // In a filled chip, the text and icon take the brand icon tint so they read against the
    // button-colour fill.
    val contentColor = if (filled) MakerTheme.LocalDesignSystem.current.brand().iconTint() else brandColor
    // A small chip gets a 16dp icon and 4dp vertical padding.
    val iconSize = if (chipSize == ChipSize.Sm) 16.dp else 20.dp
    // The 50 is a percentage: corners of half the height give pill ends at any chip size.
    val shape = RoundedCornerShape(50)
    // Clip precedes background, border and clickable, so the fill, the outline and the ripple all
    // follow the pill shape.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(if (filled) brandColor else Color.Transparent)
            .border(1.dp, brandColor, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = if (chipSize == ChipSize.Sm) 4.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One line with an ellipsis, so a long label is shortened instead of making the chip
        // taller.
        Text(text = text, color = contentColor, style = AppTheme.typography().body, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The icon resource is looked up by the icon's name in the brand's icon set. A null
        // contentDescription leaves the icon out of accessibility, and the text labels the chip.
        Icon(
            painter = painterResource(
                IconResourceUtils.getIconResourceId(trailingIcon.iconName, MakerTheme.LocalBrandConfig.current.iconSet)
            ),
            contentDescription = null,
            tint = contentColor,
            modifier = Modifier.padding(start = 4.dp).size(iconSize),
        )
    }
}
