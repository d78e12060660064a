package playerdetail2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Wrapper that refreshes the ViewModel and relaunches loading in its scope.
 */
class RefreshAction(
    private val viewModel: PlayerDetailLayoutViewModel,
) : () -> Unit {
    /**
     * refresh runs synchronously before the load is launched. The launch ties the load to
     * viewModelScope, so it is cancelled with the ViewModel.
     */
    override fun invoke() {
        viewModel.apply {
            refresh()

            // Rilanciare il caricamento nello scope del viewModel
            viewModel.viewModelScope.launch {
                performInitialLoad()
            }
        }
    }
}
