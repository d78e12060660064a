/*
 * Draws one selectable chip: a box clipped to the brand's large corner radius and filled by
 * selection state, with a centred label. One `selected` flag picks the background, the label style
 * and the label colour, and is also reported to accessibility.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalBrandConfig

/** A selectable chip with its label; colours and font follow [selected]. */
@Composable
fun ChipButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    selectedBackgroundColor: Color,
    unselectedBackgroundColor: Color,
    selectedForegroundColor: Color,
    unselectedForegroundColor: Color,
    selectedFont: TextStyle,
    unselectedFont: TextStyle,
    textAlign: TextAlign? = null,
    labelModifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clip comes before background so the fill is rounded, and before
    // clickable so the ripple stays inside the shape. Padding comes last, so the 16/8 dp inset
    // lies inside the touch area. The selected semantics plus Role.Tab let accessibility services
    // read the chip as a selected or unselected tab.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalBrandConfig.current.corners.large))
            .background(if (selected) selectedBackgroundColor else unselectedBackgroundColor)
            .semantics { this.selected = selected }
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // labelModifier applies only to the label, while modifier shapes the whole chip. A null
        // textAlign keeps Text's default alignment.
        Text(
            text = text,
            modifier = labelModifier,
            style = if (selected) selectedFont else unselectedFont,
            color = if (selected) selectedForegroundColor else unselectedForegroundColor,
            textAlign = textAlign,
        )
    }
}
