/*
 * A suspend block that reads the account details when it runs and passes them with false to
 * updatePrivacyPolicy.
 */
package login.dsp

import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class PrivacyPolicyLoadSuspend(
    private val viewModel: LoginViewModel,
    private val policy: AnalyticsTracker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountDetails = viewModel.accountDetails
        viewModel.updatePrivacyPolicy(policy, accountDetails, false)
    }
}
