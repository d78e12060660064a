/*
 * Span function for a lazy grid that gives every item one cell of width, whatever its index.
 */
package app.rugby.playerlist

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object SingleSpanProvider : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}
