/*
 * Returns the stored fan login URL preference, or an empty string when it is unset.
 */
package app.login.druid

import kotlinx.coroutines.CoroutineScope

class GetTokenUrlLambda(
    private val viewModel: LoginScreenDruidViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): String {
        return viewModel.preferences.get("FAN_LOGIN_URL") ?: ""
    }
}
