/*
 * Draws a full-width card that reads only the AccessControl passed in and the theme. It stacks the
 * access title above the expiration message, with medium spacing both outside and inside the card.
 */
package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.grid.AccessControl
import app.theme.AppTheme

/** The notice of a page whose access has expired: its access title and expiration message. */
@Composable
fun PreviewInfoCard(access: AccessControl) {
    // The background comes from the theme's card colours, not the Card default.
    Card(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.card().background),
    ) {
        // The inner padding repeats the outer medium spacing, so the text sits inset from the
        // card's edge.
        Column(modifier = Modifier.padding(AppTheme.spacing.medium)) {
            // The title and message are shown exactly as given, with no fallback for empty text.
            Text(access.accessControlTitle, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
            // The body style and secondary colour set the message apart from the primary-coloured
            // title above it.
            Text(access.accessControlExpirationMessage, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
    }
}
