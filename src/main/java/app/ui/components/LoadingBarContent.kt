/*
 * Lays out the loading dialog's row: a determinate progress ring, then a message, with padding and
 * spacing given by the caller.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * The body of the loading dialog: a progress ring at [progress] (0 to 1), then [message],
 * [contentSpacing] apart.
 */
@Composable
fun LoadingBarContent(
    contentStartPadding: Dp,
    contentTopPadding: Dp,
    contentSpacing: Dp,
    progress: Float,
    message: String,
) {
    // contentStartPadding is used for both start and end, and contentTopPadding for both top and
    // bottom, so the insets are symmetric.
    Row(
        modifier = Modifier.padding(start = contentStartPadding, top = contentTopPadding, bottom = contentTopPadding, end = contentStartPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The progress is passed as a lambda and read when the ring draws. It is shown as a
        // fraction of the circle, so 0.25 fills a quarter.
        CircularProgressIndicator(progress = { progress }, color = AppTheme.colors.primary)
        Spacer(Modifier.width(contentSpacing))
        // No line limit is set, so a long message wraps.
        Text(text = message, color = AppTheme.colors.onSurface)
    }
}
