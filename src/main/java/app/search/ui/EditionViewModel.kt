package app.search.ui

import hh.o as SearchViewModel
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import search.SearchElement

/**
 * The search field's change handler: it stores the text typed and, once it has three characters,
 * searches it in the category of the tab on screen (all types on the first tab, paged otherwise).
 */
class EditionViewModel(
    val viewModel: SearchViewModel,
    val telemetry: AnalyticsTracker,
    val pagingData: MutableState<Flow<PagingData<SearchElement>>?>,
    val query: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        viewModel.searchQuery.value = input
        query.value = input
        if (input.length < 3) return
        if (viewModel.category.isEmpty()) {
            viewModel.searchAll(telemetry, viewModel.category, input, false)
        } else {
            pagingData.value = viewModel.searchCategory(telemetry, viewModel.category, input, false)
        }
    }
}
