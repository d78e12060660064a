/*
 * Span function for lazy grid items that makes every item take exactly one column, whatever its
 * index.
 */
package allplayers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object ItemSpanOne : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}
