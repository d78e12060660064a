// Stands in for androidx.paging:paging-compose (no registry here serves it): the LazyPagingItems
// state that Compose screens read, presenting PagingData through paging-common's PagingDataPresenter.
package androidx.paging.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val presenter = object : PagingDataPresenter<T>(AndroidUiDispatcher.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            itemSnapshotList = snapshot()
        }
    }

    /** The items loaded so far, with null placeholders; every change recomposes its readers. */
    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())
        private set

    val itemCount: Int get() = itemSnapshotList.size

    var loadState: CombinedLoadStates by mutableStateOf(
        presenter.loadStateFlow.value ?: CombinedLoadStates(
            refresh = LoadState.Loading,
            prepend = LoadState.NotLoading(false),
            append = LoadState.NotLoading(false),
            source = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        )
    )
        private set

    /** Returns the item at [index] and tells Paging that it was read, so that it loads further pages. */
    operator fun get(index: Int): T? {
        presenter[index]
        return itemSnapshotList[index]
    }

    /** Returns the item at [index] without triggering a load. */
    fun peek(index: Int): T? = itemSnapshotList[index]

    fun refresh() = presenter.refresh()

    fun retry() = presenter.retry()

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.filterNotNull().collect { loadState = it }
    }
}
