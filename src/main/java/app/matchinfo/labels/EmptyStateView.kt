/*
 * Shows a single centred message across the full width, in the theme's body style with its content
 * padding.
 */
package app.matchinfo.labels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** The row layout's message when there are no upcoming events; an empty [text] shows the shared one. */
@Composable
fun EmptyStateView(text: String) {
    // ifEmpty reads the string resource only when text is exactly "", so a text of spaces shows as
    // it is; the content description is a fixed tag, the same whichever message shows.
    Text(
        text = text.ifEmpty { stringResource(R.string.next_events_empty_text) },
        style = AppTheme.typography.body,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.contentPadding)
            .semantics { contentDescription = "emptyEventBTag" }
    )
}
