package app.comparator.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The access dialog's confirm: opens the page's hidden section named by the typed [accessCode];
 * a refused code keeps the dialog up and marks it.
 */
internal class AccessCodeSubmitAction(
    private val viewModel: ComparatorPageViewModel,
    private val accessCode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel.isAccessCodeError.value = false
        viewModel.viewModelScope.launch {
            getHiddenPageCoroutine(viewModel, accessCode.value)
            val opened = viewModel.passwordState.value.pageInfo is app.async.Async.Success
            viewModel.isAccessCodeError.value = !opened
            if (opened) viewModel.showAccessDialog.value = false
        }
    }
}
