/*
 * Shows warning text centred in a full-width card with the theme background colour and extra-small
 * rounded corners. The text uses the body style, the surrounding content colour and 24 dp of
 * padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors
import app.theme.AppTheme

@Composable
fun EmptySelectorWarning(
    modifier: Modifier = Modifier,
    warningText: String
) {
    // The caller's modifier comes first in the chain, so any size it sets limits the full-width
    // fill that follows.
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Background),
        shape = RoundedCornerShape(AppTheme.shapes.radius.extraSmall),
        true
    ) {
        // The box fills the card's available space, so the text stays centred both ways instead of
        // sitting at the top.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = warningText,
                style = AppTheme.typography.body,
                color = LocalContentColor.current,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(24.dp)
            )
        }
    }
}
