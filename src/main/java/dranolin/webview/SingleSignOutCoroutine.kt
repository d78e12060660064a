/*
 * Runs single sign-out, then hands off to clearCredentials, which raises the loading flag again
 * until logout ends.
 */
package dranolin.webview

import app.async.Async

// Signs out of Sports Alliance, then clears the local credentials whatever the result.
suspend fun singleSignOut(viewModel: DranoLinWebViewViewModel, accessToken: String, externalUserId: String) {
    val result = viewModel.singleSignOutUserDranoLinUseCase.invoke(accessToken, externalUserId)
    when (result) {
        is Async.Success -> {
            // Setting loading to false here is only momentary, because clearCredentials
            // immediately sets it back to true.
            viewModel.updateLoadingState(
                DranoLinWebViewViewModel.UiLoadingState(
                    loading = false
                )
            )
            viewModel.clearCredentials()
        }
        is Async.Failure -> {
            viewModel.updateLoadingState(
                DranoLinWebViewViewModel.UiLoadingState(
                    loading = false
                )
            )
            viewModel.clearCredentials()
        }
    }
}
