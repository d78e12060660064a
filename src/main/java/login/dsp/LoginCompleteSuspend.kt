/*
 * A suspend block that passes the view model's account details to updatePrivacyPolicy with true,
 * where the Load and Refresh blocks pass false, then calls onDone if given.
 */
package login.dsp

import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class LoginCompleteSuspend(
    private val viewModel: LoginViewModel,
    private val policy: AnalyticsTracker,
    private val onDone: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountDetails = viewModel.accountDetails
        viewModel.updatePrivacyPolicy(policy, accountDetails, true)
        onDone?.invoke()
    }
}
