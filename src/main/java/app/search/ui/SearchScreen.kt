/*
 * Entry point of the search screen. It fetches the Hilt-provided view model and renders
 * SearchDrawer inside search-specific colours derived from the current LocalColorOverrides.
 */
package app.search.ui

import hh.o as SearchViewModel
import androidx.compose.runtime.Composable
import analytics.AnalyticsTracker
import app.theme.LocalColorOverrides
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.search.SearchColorsKey
import pager.DrawerPagerState

@Composable
fun SearchScreen(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    onElementClick: (Any) -> Unit
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: SearchViewModel = hiltViewModel()
    SearchColorsKey.ProvideColors(LocalColorOverrides.current) {
        // remember keeps one DrawerPagerState across recompositions, but it is created again if
        // the composition is rebuilt.
        SearchDrawer(
            telemetry = telemetry,
            onClickCancel = onClickCancel,
            pagerState = remember { DrawerPagerState() },
            searchViewModel = viewModel,
            onElementClick = onElementClick
        )
    }
}
