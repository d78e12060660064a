// Stands in for androidx.paging:paging-compose (no registry here serves it): collects a PagingData
// flow into a remembered LazyPagingItems for the composition's lifetime.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext
): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) {
        withContext(context) { items.collectPagingData() }
    }
    LaunchedEffect(items) {
        withContext(context) { items.collectLoadState() }
    }
    return items
}
