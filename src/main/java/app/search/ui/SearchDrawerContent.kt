/*
 * Lays out the search drawer's top bar, with a search field across three quarters of the width and
 * a cancel button in the last quarter. Typing is handled by an EditionViewModel. It is built from
 * the view model, telemetry and the shared pagingData and query state holders, so those holders
 * reach the field's change handler.
 */
package app.search.ui

import hh.o as SearchViewModel
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import inputvalidation.InputFormWrapper
import kotlinx.coroutines.flow.Flow
import search.SearchElement

@Composable
fun SearchDrawerContent(
    viewModel: SearchViewModel,
    telemetry: AnalyticsTracker,
    pagingData: MutableState<Flow<PagingData<SearchElement>>?>,
    query: MutableState<String>,
    uiState: State<InputFormWrapper>,
    onClickCancel: () -> Unit
) = Row(
    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // Weights 0.75 and 0.25 split the row's width 3:1 between field and button, so on a 400dp-wide
    // row the field gets 300dp and the button 100dp.
    Row(modifier = Modifier.weight(0.75f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The shown text comes from the view model's searchQuery, not from the query holder passed
        // in.
        NewsVariant.SearchField(
            value = viewModel.searchQuery.value,
            onValueChange = EditionViewModel(
                viewModel = viewModel,
                telemetry = telemetry,
                pagingData = pagingData,
                query = query
            )
        )
    }
    // Bottom padding is 24dp only while uiState carries a non-null errorId and 0dp otherwise, so
    // the button's vertical position follows the error state.
    Row(
        modifier = Modifier.weight(0.25f).padding(
            bottom = if (null == uiState.value.errorId) 0.dp else 24.dp
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // remember keyed on onClickCancel keeps one click lambda across recompositions and builds
        // a new one only when a different callback is passed.
        TextButton(
            onClick = remember(onClickCancel) { { onClickCancel() } },
            content = SearchDrawerComposables.cancelButtonLambda
        )
    }
}
