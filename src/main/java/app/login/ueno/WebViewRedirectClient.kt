package app.login.ueno

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.AppLogger

/**
 * Handles the account web flow redirects by their "status" query parameter.
 */
internal class WebViewRedirectClient(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: WebViewUenoViewModel,
    private val onClose: () -> Unit,
    private val webView: WebView
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    /**
     * Returning true stops the WebView from loading the URL. An unrecognised status value, or a URL
     * without a status that is not the redirect URL, returns false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        loadingState.value = true

        val uri = request?.url
        val closeAction = RedirectCloseAction(onClose)
        val reloadAction = RedirectReloadAction(webView, viewModel)

        AppLogger.log("REFRESHTOKEN checkRedirectUrl $uri")
        val status = uri?.getQueryParameter("status")
        val accountActionType = viewModel.accountAction

        if (status != null) {
            when (status) {
                WebViewUenoViewModel.ResultStatus.SUCCESS.getKey() -> {
                    // Logout and account deletion clear credentials. Password change or no action
                    // just closes.
                    when (accountActionType) {
                        AccountAction.LOGOUT -> viewModel.clearCredentials()
                        AccountAction.DELETEACCOUNT -> viewModel.clearCredentials()
                        AccountAction.CHANGEPASSWORD -> closeAction()
                        null -> closeAction()
                    }
                }

                WebViewUenoViewModel.ResultStatus.CANCEL.getKey() -> {
                    closeAction()
                }

                // Re-checks inside viewModelScope and passes reloadAction so the rebuilt redirect
                // URL can be loaded.
                WebViewUenoViewModel.ResultStatus.EXPIRED.getKey() -> {
                    viewModel.viewModelScope.launch {
                        viewModel.checkRedirectUrl(reloadAction)
                    }
                }

                else -> return false // Let WebView load unknown URLs
            }
        } else {
            // no status code, verify if this is the redirect URL
            if (uri.toString() == viewModel.redirectUrl) {
                // Without a status, only an exact match with redirectUrl triggers an action. Other
                // URLs are loaded by the WebView.
                when (accountActionType) {
                    AccountAction.LOGOUT -> viewModel.clearCredentials()
                    AccountAction.DELETEACCOUNT -> viewModel.clearCredentials()
                    AccountAction.CHANGEPASSWORD -> closeAction()
                    null -> closeAction()
                }
            } else {
                return false // Let WebView load ordinary URLs
            }
        }
        return true
    }
}
