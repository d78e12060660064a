package app.search.ui

import androidx.compose.runtime.Composable
import analytics.AnalyticsTracker
import app.theme.LocalColorOverrides
import viewmodel.searchViewModel

@Composable
fun SearchScreen(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    onElementClick: (Any) -> Unit
) {
    val viewModel = searchViewModel()
    // Everything SearchDrawer draws sees the colors given from the current LocalColorOverrides
    // value.
    SearchColorsKey.ProvideColors(LocalColorOverrides.current) {
        SearchDrawer(
            telemetry = telemetry,
            onClickCancel = onClickCancel,
            viewModel = viewModel,
            onElementClick = onElementClick
        )
    }
}
