/*
 * Supplies a lazy-grid span lambda that makes an item cover two columns, matching a two-column
 * grid.
 */
package app.rugby.playerlist

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object FullWidthSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
