/*
 * A suspend block that calls updatePrivacyPolicy with the view model's account details and false,
 * then runs onAccepted only if acceptedState is true once that call returns; with a null callback
 * or a false state, nothing further happens.
 */
package login.dsp

import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class PrivacyPolicyAcceptSuspend(
    private val viewModel: LoginViewModel,
    private val policy: AnalyticsTracker,
    private val acceptedState: MutableState<Boolean>,
    private val onAccepted: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountDetails = viewModel.accountDetails
        viewModel.updatePrivacyPolicy(policy, accountDetails, false)
        if (acceptedState.value) {
            onAccepted?.invoke()
        }
    }
}
