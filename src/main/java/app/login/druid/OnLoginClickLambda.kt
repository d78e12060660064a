/*
 * Runs a login with the view model's current login data and false as the third argument, then
 * calls the optional completion callback. The isLoggedIn check reads the value only after login
 * has returned.
 */
package app.login.druid

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class OnLoginClickLambda(
    private val viewModel: LoginScreenDruidViewModel,
    private val analytics: AnalyticsTracker,
    private val isLoggedIn: MutableState<Boolean>,
    private val onComplete: (() -> Unit)?,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.login(
            analytics = analytics,
            loginData = viewModel.loginData.value,
            false,
        )

        if (isLoggedIn.value) {
            onComplete?.invoke()
        }
    }
}
