/*
 * Loads the user through the view model's use case and raises its userError flag on failure.
 */
package dranolin.webview

import app.async.Async
import app.repository.AppError

suspend fun getUser(viewModel: DranoLinWebViewViewModel, externalUserId: String, accessToken: String) {
    val result = viewModel.userDranoLinUseCase.invoke(externalUserId, accessToken)
    when (result) {
        is Async.Success -> {}
        is Async.Failure -> {
            val appError = result.error
            when(appError) {
                else -> {
                    // A ParseError leaves userError unchanged. Any other failure sets it, and a
                    // success does nothing.
                    if (appError is AppError.ParseError) {
                        // DO NOTHING
                    } else {
                        viewModel.userError.value = true
                    }
                }
            }

        }
    }
}
