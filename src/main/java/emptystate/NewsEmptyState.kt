package emptystate

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.error.EmptyView

/** The message shown where a page has nothing to show. */
@Composable
fun NewsEmptyState(text: String, color: Color?) {
    EmptyView(text = text, color = color)
}
