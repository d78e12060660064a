/*
 * Draws the top bar for the selected tab, passing content through, only while the view model
 * reports refreshing.
 */
package rugby.peltavio.ui

import androidx.compose.runtime.Composable
import topappbar.RalriVelTopBar

@Composable
internal fun DialogContentComposable(
    viewModel: RugbyPeltaVioLayoutViewModel,
    content: () -> Unit,
) {
    if (viewModel.isRefreshing.value) {
        RalriVelTopBar(viewModel.tabSelected.value, content = content)
    }
}
