package login.dsp

import androidx.lifecycle.viewModelScope
import app.async.Async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that loads the user of the given token and then loads its fan
 *
 * @param viewModel The view model whose scope runs the fan request
 */
class GetTokenUserCoroutine(private val viewModel: LoginScreenDspViewModel, private val dataToken: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel._tokenProgressState.value = LoginScreenDspViewModel.ProgressState(true)

        val result = withContext(Dispatchers.IO) {
            getTokenUser(viewModel.tokenRepository, dataToken)
        }

        when(result) {
            is Async.Success -> {
                // Null data skips the login flag and the fan load.
                val accountDetails = result.data
                if(accountDetails != null) {
                    // A null isLoggedIn counts as logged out.
                    viewModel.loginManager.isLoggedIn = accountDetails.isLoggedIn == true

                    // Not awaited, so the progress state reports the token result before the fan
                    // is loaded.
                    viewModel.viewModelScope.launch {
                        with(GetFanCoroutine(viewModel, accountDetails)) { this@launch.run() }
                    }
                }
            }
            is Async.Failure -> {
                // The failure is only passed on in the progress state below
            }
        }
        // Runs for both success and failure and replaces the in-progress state.
        viewModel._tokenProgressState.value = LoginScreenDspViewModel.ProgressState( result = result)
    }
}
