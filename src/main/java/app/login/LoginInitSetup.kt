/*
 * Runs the login start-up sequence. The language requests finish first, then the login manager
 * runs its preparation steps, and the API's initial setup result is returned last. The state flows
 * and the two language tags come in through the constructor and are passed on unchanged.
 */
package app.login

import android.content.Context
import app.content.model.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoginInitSetup(
    private val loginManager: LoginManager,
    private val initParams: UserSession,
    private val onlineState: MutableStateFlow<Boolean?>,
    private val resultFlag: MutableStateFlow<Boolean?>,
    private val context: Context,
    private val busyFlag: MutableStateFlow<Boolean?>,
    private val languageTag: String,
    private val fallbackLanguageTag: String
) {
    suspend fun invoke(scope: CoroutineScope): Boolean {
        // async starts the requests in the caller's scope, so they share that scope's lifetime and
        // cancellation.
        val languageRequests = scope.async {
            loginManager.sendLanguageRequests(context, busyFlag, languageTag, fallbackLanguageTag)
        }
        // The Deferred is stored on loginManager before it is awaited, so the assignment happens
        // while the requests may still be running.
        loginManager.languageRequests = languageRequests

        // The remaining setup steps only start once the language requests have completed.
        languageRequests.await()
        loginManager.prepareAuthentication(loginManager.authenticationSource)
        loginManager.prepareAccountState(loginManager.accountStateSource)
        loginManager.prepareProducts(loginManager.productsSource)

        loginManager.prepareBranding(
            loginManager.brandingSource,
            loginManager.brandingSettings,
            loginManager.brandingStore,
            onlineState
        )
        // The overall result is whatever initialSetup reports for resultFlag once branding is
        // prepared.
        return loginManager.loginApi().initialSetup(resultFlag)
    }
}
