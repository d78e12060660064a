/*
 * Span function for lazy grid items that makes an item take two columns, ignoring the scope.
 */
package allplayers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ItemSpanTwo : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
