package ralrivel.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ViewModelLaunchAction(
    private val viewModel: RalriVelViewModel,
    private val context: Context
) : Function0<Unit> {

    /**
     * Starts the view model's coroutine for the given context.
     */
    override fun invoke() {
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch(block = ReloadPassAction(viewModel, context))
    }
}
