/*
 * Runs one login through the view model's use case, first publishing a pending state, then either
 * the response with its id as the pass id, or a failure state with the pass id emptied.
 */
package ralrivel.ui

import app.async.Async as Result

internal class LoginRalriVelCoroutine(
    private val viewModel: RalriVelViewModel,
    private val username: String,
    private val password: String,
    private val deviceId: String,
    private val challenge: String
) {

    suspend fun run() {
        viewModel.uiState.value = RalriVelViewModel.RalriVelUiState(false, "", null, true)

        when (val result = viewModel.loginRalriVelUseCase(
            username,
            password,
            deviceId,
            challenge,
        )) {
            is Result.Success -> {
                val response = result.value
                viewModel.uiState.value = RalriVelViewModel.RalriVelUiState(false, "", response, false)
                viewModel.passId.value = response.id
            }
            is Result.Failure -> {
                viewModel.uiState.value = RalriVelViewModel.RalriVelUiState(true, "", null, false)
                // Emptying it on failure keeps a pass id from an earlier successful login from
                // outliving this failed one.
                viewModel.passId.value = ""
            }
        }
    }
}
