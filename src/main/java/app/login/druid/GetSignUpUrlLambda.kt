/*
 * Returns the stored fan sign-up URL preference, or an empty string when unset.
 */
package app.login.druid

import kotlinx.coroutines.CoroutineScope

class GetSignUpUrlLambda(
    private val viewModel: LoginScreenDruidViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): String {
        return viewModel.preferences.get("FAN_SIGNUP_URL") ?: ""
    }
}
