/*
 * A PagingSource that pages by a page number starting at 1, where subclasses only supply
 * fetchPage. It loads forward only: prevKey is always null, and paging stops at the first empty
 * page.
 */
package paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState

public abstract class PageNumberPagingSource<Value : Any> : PagingSource<Int, Value>() {
    public abstract suspend fun fetchPage(page: Int): List<Value>

    /**
     * The refresh key comes from the page nearest the anchor. A prevKey of 2 gives 3, and if there
     * is no prevKey, a nextKey of 4 gives 3.
     */
    final override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPage ->
                closestPage.prevKey?.let { it + 1 } ?: closestPage.nextKey?.let { it - 1 }
            }
        }

    final override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        // A null key, as on the first load, starts at page 1.
        val page = params.key ?: 1
        return try {
            val pageData: List<Value> = fetchPage(page)
            val nextKey = if (pageData.isNotEmpty()) page + 1 else null
            LoadResult.Page(
                data = pageData,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (t: Throwable) {
            // Any Throwable thrown by fetchPage is returned as LoadResult.Error instead of being
            // rethrown.
            LoadResult.Error(t)
        }
    }
}
