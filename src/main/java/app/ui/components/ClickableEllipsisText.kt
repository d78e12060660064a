package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

/**
 * A line of text that opens something when tapped (e.g. the season picker), cut with an ellipsis
 * when it doesn't fit in [maxLines].
 */
@Composable
fun ClickableEllipsisText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
) {
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        color = LocalContentColor.current,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        style = AppTheme.typography.subtitle,
    )
}
