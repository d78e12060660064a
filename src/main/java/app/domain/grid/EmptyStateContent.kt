/*
 * Draws a module's empty state as a centred column in which each part is optional: the image,
 * title, subtitle and button each appear only when their own URL or text is non-empty, so an empty
 * state with every field empty draws just the padded column.
 */
package app.domain.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * What a module shows when it has nothing to list: the empty state's image, title and subtitle,
 * and its button when the button has a label. The button calls [onEmptyStateClick].
 */
@Composable
fun EmptyStateContent(emptyState: ModuleEmptyState, onEmptyStateClick: () -> Unit) {
    // The 8dp spacing goes only between children actually drawn, so a skipped part leaves no extra
    // gap.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (emptyState.image.url.isNotEmpty()) {
            // Coil loads the image from its URL at a fixed 96dp square; a null contentDescription
            // gives it no accessibility label.
            AsyncImage(model = emptyState.image.url, contentDescription = null, modifier = Modifier.size(96.dp))
        }
        if (emptyState.title.isNotEmpty()) {
            Text(emptyState.title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        }
        if (emptyState.subtitle.isNotEmpty()) {
            Text(emptyState.subtitle, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        // Only the button's name is read here; where a click leads is left entirely to the
        // caller's callback.
        if (emptyState.emptyButton.name.isNotEmpty()) {
            Button(onClick = onEmptyStateClick) { Text(emptyState.emptyButton.name) }
        }
    }
}
