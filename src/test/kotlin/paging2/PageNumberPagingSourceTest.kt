/*
 * Tests a paging source whose subclass supplies only fetchPage. A null key loads page 1, an empty
 * page ends paging, a thrown exception becomes an error result, and the refresh key comes from the
 * anchor.
 */
package paging2

import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class PageNumberPagingSourceTest {

    /**
     * One instance is shared so that assertSame can prove the error carries the thrown exception
     * itself.
     */
    private val failure = IOException("offline")

    /** Pages 1 to 3 hold two items each; page 4 is empty; page 9 fails. */
    private val source = object : PageNumberPagingSource<String>() {
        // Page 9 is checked first. Pages 4 to 8 and above 9 are empty, while keys of 3 or below,
        // including 0 and negative ones, get items.
        override suspend fun fetchPage(page: Int): List<String> = when {
            page == 9 -> throw failure
            page <= 3 -> listOf("p$page-a", "p$page-b")
            else -> emptyList()
        }
    }

    /**
     * Every load is a Refresh of size 2; a null key asks for the first page.
     */
    private suspend fun load(key: Int?) =
        source.load(LoadParams.Refresh(key, loadSize = 2, placeholdersEnabled = false))

    @Test
    fun pagesStartAtOneAndEndOnAnEmptyPage() = runTest {
        val first = load(null) as LoadResult.Page
        assertEquals(listOf("p1-a", "p1-b"), first.data)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        val last = load(4) as LoadResult.Page
        assertEquals(emptyList<String>(), last.data)
        assertNull(last.nextKey)
    }

    @Test
    fun aFailedFetchBecomesAnErrorResult() = runTest {
        assertSame(failure, (load(9) as LoadResult.Error).throwable)
    }

    @Test
    fun refreshReloadsThePageAroundTheAnchor() = runTest {
        val page3 = load(3) as LoadResult.Page
        // anchorPosition 1 falls inside page 3's two items, so the refresh key is 3.
        val state = PagingState(listOf(page3), anchorPosition = 1, config = PagingConfig(2), leadingPlaceholderCount = 0)
        assertEquals(3, source.getRefreshKey(state))
    }
}
