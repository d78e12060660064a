/*
 * Draws a ticket's status text on a rounded, container-coloured background.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A ticket's status as a small rounded tag. */
@Composable
fun TicketStatusLabel(text: String) {
    // Background comes before padding, so the fill covers the padding. The dimens.small value
    // serves as both the corner radius and the horizontal inset.
    Text(
        text = text,
        modifier = Modifier
            .background(AppTheme.colors.containerColor, RoundedCornerShape(AppTheme.dimens.small))
            .padding(horizontal = AppTheme.dimens.small, vertical = 4.dp),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.label,
    )
}
