/*
 * Returns the stored unsubscribe URL preference, or an empty string when that preference is unset.
 */
package app.login.druid

import kotlinx.coroutines.CoroutineScope

class GetUnsubscribeUrlLambda(
    private val viewModel: LoginScreenDruidViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): String {
        return viewModel.preferences.get("DRUID_UNSUBSCRIBE_URL") ?: ""
    }
}
