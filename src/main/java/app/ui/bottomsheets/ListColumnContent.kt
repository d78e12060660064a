/*
 * Adds one 48dp row per string to a lazy list and marks rows whose text equals selected. Row taps
 * go through OnSelectItemLambda, built from the scope and onItemClick.
 */
package app.ui.bottomsheets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RowImageTextAndIcon
import kotlinx.coroutines.CoroutineScope

class ListColumnContent(
    private val items: List<String>,
    private val selected: String,
    private val scope: CoroutineScope,
    private val onItemClick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Selection compares text, so duplicate strings matching selected are all marked.
        p1.items(items.size) { index ->
            RowImageTextAndIcon(
                modifier = Modifier.height(48.dp),
                index = index,
                text = items[index],
                selected = selected == items[index],
                onSelectedItem = OnSelectItemLambda(scope, onItemClick)
            )
        }
    }
}
