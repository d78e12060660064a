/*
 * Draws a section's title row; when a click handler is given, the row becomes tappable and shows a
 * rotating chevron. The second overload maps rotateAgree and onToggleExpanded onto the first, so
 * both share one layout.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.getIconResourceId
import app.theme.LocalBrandConfig
import app.theme.LocalDesignSystem
import app.theme.LocalTypography

/**
 * Title row of a section; with [onClick] it toggles the section and shows a chevron turned by
 * [arrowRotation] degrees.
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    arrowRotation: Float = 0f,
    onClick: (() -> Unit)? = null,
) {
    // The clickable modifier is added only when onClick is non-null, so a plain header has no
    // ripple and no click semantics. It comes before padding, so the 12dp vertical padding is part
    // of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = LocalTypography.current.title40, color = LocalDesignSystem.current.textPrimary)
        // The chevron appears only on tappable headers. With onClick null, arrowRotation has no
        // effect.
        if (onClick != null) {
            // The chevron_down icon comes from the brand's icon set and is tinted to the title
            // colour. The rotation is in degrees, so passing 180 turns the chevron to point up.
            Image(
                painter = painterResource(getIconResourceId("chevron_down", LocalBrandConfig.current.iconSet)),
                contentDescription = null,
                modifier = Modifier.size(24.dp).rotate(arrowRotation),
                colorFilter = ColorFilter.tint(LocalDesignSystem.current.textPrimary),
            )
        }
    }
}

/** The header of an expandable stats section: [onToggleExpanded] on tap, chevron at [rotateAgree]. */
@Composable
fun SectionHeader(
    title: String,
    rotateAgree: Float,
    onToggleExpanded: () -> Unit,
    modifier: Modifier = Modifier,
) = SectionHeader(title = title, modifier = modifier, arrowRotation = rotateAgree, onClick = onToggleExpanded)
