/*
 * Shows one news module: it resolves the card designs from the module config, starts a news load
 * for the module's preset, and reads that preset's entry from the view model's state map.
 * LatestNewsDrawer gets this state with the module's header and empty-state data and the caller's
 * callbacks.
 */
package app.news.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import app.mapping.findByValueOrDefault
import app.state.Placeholder
import com.google.android.gms.common.api.l_2
import news.News

@Composable
fun LatestNewsScreen(
    gridConfig: GridConfig? = null,
    viewModel: LatestNewsViewModel = hiltViewModel(),
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onClick: (News, pinned: Boolean) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    // remember has no key, so both designs are resolved once on entering composition and are not
    // recomputed if module changes.
    val featuredCardDesign by remember { mutableStateOf(findByValueOrDefault(module.moduleConfig.featuredCardDesign)) }
    val listCardDesign by remember { mutableStateOf(findByValueOrDefault(module.moduleConfig.listCardDesign)) }

    // The Unit key runs the load once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getLatestNews(module.modulePreset)
    }

    // This is null until the view model writes an entry for this key; because the map is snapshot
    // state, that write recomposes this screen.
    val state = viewModel.uiStates[l_2.m(module.modulePreset)]

    // The module is visible only when the session has a non-empty account id.
    val isModuleVisible = (viewModel.session.accountDetails?.id?.isNotEmpty() == true)

    // The lambda drops a null Placeholder, so the caller's callback only ever receives a non-null
    // one.
    LatestNewsDrawer(
        uiState = state,
        featuredVariant = featuredCardDesign,
        listVariant = listCardDesign,
        gridConfig = gridConfig,
        showHighlight = isModuleVisible,
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = { it?.let(isErrorOrEmptyModule) },
        onHeaderAction = onHeaderActionClick,
        onClick = onClick,
        emptyState = module.moduleState?.empty,
        onEmptyStateClick = onEmptyStateClick
    )
}
