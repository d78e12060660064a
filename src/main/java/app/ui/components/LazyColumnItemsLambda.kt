/*
 * Adds one lazy-list item per selector option; each item builds a SelectorItemContent from the
 * shared selection state, title, whole option list and scope, then calls it with the item scope
 * and index.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.content.model.SelectorOption
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the selector's LazyColumn: one [SelectorItemContent] per option.
 */
class LazyColumnItemsLambda(
    private val sel: MutableState<SelectorOption?>,
    private val title: String,
    private val options: List<SelectorOption>,
    private val scope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Empty options add no items.
        listScope.items(count = options.size) { index ->
            SelectorItemContent(
                sel,
                title,
                options,
                scope,
            )(this, index)
        }
    }
}
