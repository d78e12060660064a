/*
 * Handles a form submit. It copies the entered values into the view model's states, launches the
 * login coroutine in viewModelScope and then sets the loading state.
 */
package ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FormSubmitLambda(
    private val viewModel: RalriVelViewModel
) : (String, String, String, String) -> Unit {

    override operator fun invoke(
        nameValue: String,
        numValue: String,
        pinValue: String,
        docNumValue: String
    ): Unit {
        // An empty name falls back to the number. For example, name "" and number "123" store
        // "123" in nameState.
        val resolvedName = if (nameValue.isEmpty()) numValue else nameValue

        viewModel.nameState.value = resolvedName
        viewModel.numState.value = numValue
        viewModel.docNumState.value = docNumValue

        // The coroutine gets the original nameValue, which may be empty, not resolvedName.
        viewModel.viewModelScope.launch {
            LoginRalriVelCoroutine(
                viewModel,
                nameValue,
                numValue,
                pinValue,
                docNumValue
            ).run()
        }

        viewModel.loadingState.value = RalriVelViewModel.LoadingState(isLoading = true)
    }
}
