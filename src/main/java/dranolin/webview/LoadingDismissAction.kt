/*
 * Resets the error flag, then starts the view model's logout.
 */
package dranolin.webview

class LoadingDismissAction(private val viewModel: DranoLinWebViewViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.userError.value = false
        viewModel.clearCredentials()
    }
}
