/*
 * Runs the same steps as PrivacyPolicyLoadSuspend, reading the account details at invoke time
 * rather than at construction.
 */
package login.dsp

import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class PrivacyPolicyRefreshSuspend(
    private val viewModel: LoginViewModel,
    private val policy: AnalyticsTracker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountDetails = viewModel.accountDetails
        viewModel.updatePrivacyPolicy(policy, accountDetails, false)
    }
}
