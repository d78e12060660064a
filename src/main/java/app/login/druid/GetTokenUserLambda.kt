/*
 * Resolves a token into a login result and marks tokenUserState as loading until the token
 * prospect use case returns; that call runs on the IO dispatcher. A non-null success hands the
 * result to GetProspectsLambda in viewModelScope. A failure is recorded only in the final state.
 */
package app.login.druid

import androidx.lifecycle.viewModelScope
import core.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.druid.LoginScreenDruidViewModel.TokenUserState

class GetTokenUserLambda(
    private val viewModel: LoginScreenDruidViewModel,
    private val token: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.tokenUserState.value = TokenUserState(loading = true)

        val prospectUseCaseInvoke = withContext(Dispatchers.IO) {
            viewModel.tokenProspectUseCase(token)
        }

        when (prospectUseCaseInvoke) {
            is AppResult.Success -> {
                val loginResult = prospectUseCaseInvoke.value

                if (loginResult != null) {
                    loginResult.settings?.let {
                    }

                    // Launched rather than awaited, so tokenUserState below is set before the
                    // prospect load finishes.
                    viewModel.viewModelScope.launch {
                        GetProspectsLambda(viewModel, loginResult)(this)
                    }
                }
            }

            is AppResult.Failure -> {
                val error = prospectUseCaseInvoke.error
            }
        }

        viewModel.tokenUserState.value = TokenUserState(result = prospectUseCaseInvoke)
    }
}
