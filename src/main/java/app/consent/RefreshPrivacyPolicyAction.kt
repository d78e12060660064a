/*
 * A callback that starts LoadPrivacyPolicy in the view model's scope. The screen uses it as the
 * error retry handler.
 */
package app.consent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RefreshPrivacyPolicyAction(private val viewModel: PrivacyPolicyViewModel) : () -> Unit {
    override fun invoke() { viewModel.viewModelScope.launch { LoadPrivacyPolicy(viewModel) } }
}
