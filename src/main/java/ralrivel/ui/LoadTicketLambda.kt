/*
 * Click handler that launches LoadTicketCoroutine for the given id in viewModelScope. The work is
 * cancelled when the view model is cleared.
 */
package ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class LoadTicketLambda(
    private val viewModel: RalriVelViewModel,
    private val ralriVelId: String
) : () -> Unit {
    override fun invoke(): Unit {
        viewModel.viewModelScope.launch {
            LoadTicketCoroutine(viewModel, ralriVelId).invoke()
        }
    }
}
