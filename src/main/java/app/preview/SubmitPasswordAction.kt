/*
 * Submits the entered password by running HiddenPageLoader in the view model's scope.
 */
package app.preview

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitPasswordAction(
    private val viewModel: PreviewAppViewModel,
    private val passwordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The password is read before launching, so the coroutine uses the text present when the
        // action was invoked.
        val pw = passwordState.value
        viewModel.viewModelScope.launch {
            HiddenPageLoader(viewModel, pw).load()
        }
    }
}
