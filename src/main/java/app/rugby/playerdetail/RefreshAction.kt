/*
 * A no-argument callback that launches viewModel.refresh() on the view model's scope, returning
 * without waiting for the refresh.
 */
package app.rugby.playerdetail

import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class RefreshAction(
    private val viewModel: RugbyPlayerDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }
}
