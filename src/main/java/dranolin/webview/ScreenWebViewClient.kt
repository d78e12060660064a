/*
 * Turns specific portal URLs seen inside the account WebView into app actions. Each URL is matched
 * as an exact string against the configured portal base plus a fixed path, so any other query or
 * trailing text falls to the default branch. A retry counter on the view model links the steps:
 * the logout page raises it, and a later login or root redirect then triggers single sign-out
 * instead of closing the screen.
 */
package dranolin.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.content.AuthDestination
import kotlinx.coroutines.launch

internal class ScreenWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: DranoLinWebViewViewModel,
    private val onBack: () -> Unit
) : WebViewClient() {

    /**
     * Any finished page hides the screen's progress bar.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        errorState.value = true
        println("ERROR URL: ${request?.url}")
    }

    /**
     * A null request gives the string "null", which reaches the default branch.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("URL OVERRIDE: ${request?.url}")

        // Set for every navigation seen here, including ones this method consumes.
        loadingState.value = true

        fun clearSessionAndLogout() {
            DranoLinWebViewViewModel.clearCookies()
            onBack()
        }

        // Known portal pages are handled here; true means the load is consumed
        return when (request?.url.toString()) {
            "${viewModel.session.config.clubUrlEnvironmentDranoLin}/Auth/Login",
            "${viewModel.session.config.clubUrlEnvironmentDranoLin}/" -> {
                // After a logout page the count is 1, so reaching login signs out through the
                // portal with the stored user id and token; a missing value raises the user error
                // instead.
                if (viewModel.retryCount > 0) {
                    val userId = viewModel.session.accountSettings?.id
                    val accessToken = viewModel.session.accountDetails?.accessToken

                    if (userId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                        viewModel.userError.value = true
                    }else{
                        viewModel.updateLoadingState(DranoLinWebViewViewModel.UiLoadingState(loading = true))
                        viewModel.viewModelScope.launch {
                            singleSignOut(
                                viewModel = viewModel,
                                externalUserId = userId,
                                accessToken = accessToken,
                            )
                        }
                    }

                } else {
                    // Reaching login without a prior logout ends the session locally and closes
                    // the screen.
                    viewModel.retryCount = 0
                    clearSessionAndLogout()
                }
                true
            }
            "${viewModel.session.config.clubUrlEnvironmentDranoLin}/Dashboard/Logout" -> {
                // Returns false so the WebView still loads the logout page; the next login
                // redirect sees the raised count.
                viewModel.retryCount++
                false
            }

            "${viewModel.session.config.clubUrlEnvironmentDranoLin}/Error?key=400" -> {
                viewModel.retryCount = 0
                // For the profile destination, pageLoading lets the first 400 error redirect once
                // to the profile update URL; clearing it makes later 400 errors load normally.
                if (viewModel.destinationUrl == AuthDestination.PROFILE.route() && viewModel.pageLoading.value) {
                    view?.loadUrl(viewModel.buildUpdateProfileUrl())
                    viewModel.pageLoading.value = false
                    true
                } else {
                    false
                }
            }

            "${viewModel.session.config.clubUrlEnvironmentDranoLin}/Dashboard/Profile?status=profileChanged" -> {
                // After a profile change the user is fetched again in the background while the
                // WebView goes on to load the page.
                val userId = viewModel.session.accountSettings?.id
                val accessToken = viewModel.session.accountDetails?.accessToken

                if (userId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                    viewModel.userError.value = true
                }else{
                    viewModel.viewModelScope.launch {
                        getUser(
                            viewModel = viewModel,
                            externalUserId = userId,
                            accessToken = accessToken
                        )
                    }
                }
                false
            }

            else -> {
                // Any other page resets the counter, so a logout counts only when the login
                // redirect directly follows it.
                viewModel.retryCount = 0
                false
            }
        }
    }
}
