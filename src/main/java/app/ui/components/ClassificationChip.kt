package app.ui.components

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/** A filter chip of the standings: [text] on it, highlighted while [value] is true. */
@Composable
fun ClassificationChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    value: Boolean,
) {
    FilterChip(
        selected = value,
        onClick = onClick,
        label = { Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.text10m) },
        modifier = modifier,
    )
}
