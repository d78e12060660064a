/*
 * Supplies top bar content that draws RalriVelTopBar, titled with the model's filter text, only
 * while isLoaded is true, and draws nothing otherwise.
 */
package app.peltavio.layout

import androidx.compose.runtime.Composable
import topappbar.RalriVelTopBar

/**
 * Top bar content, shown once the layout is loaded.
 */
class PeltaVioSnackbarLambda(
    private val state: PeltaVioLayoutViewModel,
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (state.isLoaded.value) {
            RalriVelTopBar(
                title = state.filterText.value,
                onBack = onBack,
            )
        }
    }
}
