/*
 * Shows a category-filtered, paged magazine list for one module, with error views for failures.
 * Categories load through the view model when the effect keyed by l_2.m(module.modulePreset)
 * starts, and they are read back from categoriesStates under that same key. The chosen category is
 * held in local state and passed into a Pager. Changing it makes the Pager rebuild. Paging errors
 * go through CategoryErrorHandler into errorStates, and that state chooses between an ErrorView
 * and the list.
 */
package ralnevex.ui.listmagazine

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.model.CategoryModel
import app.ralnevex.domain.ForwardingLambda
import app.ralnevex.domain.MagazinesFlowMapper
import app.domain.grid.Module
import app.magazine.MagazineLink
import app.repository.MagazinePagingFactory
import app.async.Async
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.common.R
import ralnevex.ui.CategoryErrorHandler
import ralnevex.ui.RalneVexViewModel
import ralnevex.ui.loadCategories
import kotlinx.coroutines.launch
import tracking.Destination
import ui.error.ErrorView

@Composable
fun RalneVexScreen(
    viewModel: RalneVexViewModel = hiltViewModel(),
    module: Module,
    telemetry: AnalyticsTracker,
    onMagazineClick: (MagazineLink) -> Unit
) {
    // Remembered across recompositions. Its value is the category filter given to
    // MagazinePagingFactory, and CategoryRow replaces it on selection.
    val selectedCategory = remember { mutableStateOf("") }
    // Not remembered, so it is a new list on every recomposition and only gets filled when the
    // category state is Async.Success.
    val categories = mutableListOf<CategoryModel>()
    val context = LocalContext.current

    // Runs again only when the l_2.m key changes. The load is launched in viewModelScope, so it is
    // not tied to this effect's coroutine. The analytics event is sent each time the effect
    // starts.
    LaunchedEffect(l_2.m(module.modulePreset)) {
        viewModel.viewModelScope.launch {
            viewModel.loadCategories(module.modulePreset, context)
        }
        telemetry.track(
            AnalyticsEventBuilder(Destination.MAGAZINES_CATEGORY)
                .build(context.getString(R.string.filter_all_categories), ""),
            null
        )
    }

    val categoriesStates =
        viewModel.categoriesStates[l_2.m(module.modulePreset)]

    // A null state, or any state other than Success or Failure, draws nothing here.
    when (val categoryState = categoriesStates?.categories) {
        is Async.Success -> {
            categoryState.value?.let { categories.addAll(it) }
        }

        is Async.Failure -> {
            ErrorView(
                error = categoryState.error,
                onRetry = {
                    viewModel.viewModelScope.launch {
                        // Retry calls the same load as the initial effect.
                        viewModel.loadCategories(module.modulePreset, context)
                    }
                }
            )
        }

        else -> Unit
    }

    // Load the magazines filtering by category:
    val category = selectedCategory.value
    val onError = CategoryErrorHandler(
        viewModel,
        module.modulePreset
    )
    // Wraps the handler so the paging source can report errors. Those errors end up in the
    // errorStates entry checked below.
    val errorForwarder = ForwardingLambda(onError)
    val repository = viewModel.getMagazinesUseCase.repository
    // Keyed on category, repository and preset. Selecting a category builds a new Pager and flow,
    // while other recompositions reuse the cached one. Prefetch distance is (10 * 1.5f).toInt() =
    // 15 items.
    val magazines = remember(category, repository, module.modulePreset) { MagazinesFlowMapper(
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = (10 * 1.5f).toInt()
            ),
            pagingSourceFactory = MagazinePagingFactory(repository, true, category, errorForwarder)
        ).flow
    ).cachedIn(viewModel.viewModelScope) }
        .collectAsLazyPagingItems()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val errorState =
            viewModel.errorStates[l_2.m(module.modulePreset)]
        // A missing entry counts as no error and shows the list.
        if (errorState?.error == true) {
            val errorMessage =
                viewModel.errorStates[l_2.m(module.modulePreset)]?.errorType
            ErrorView(
                error = errorMessage!!,
                onRetry = {
                    viewModel.errorStates[l_2.m(module.modulePreset)] =
                        RalneVexViewModel.UiState(error = false)
                    magazines.refresh()
                }
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                EventIcons.CategoryRow(
                    categories = categories,
                    telemetry = telemetry,
                    onCategorySelected = { category -> selectedCategory.value = category }
                )
                ColorTokens.MagazineList(magazines, onMagazineClick)
            }
        }
    }
}
