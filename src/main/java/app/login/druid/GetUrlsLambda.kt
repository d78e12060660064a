/*
 * Fetches the profile for the account's email, using an empty string when the account details or
 * the email are null. On success it starts UrlsLoadedLambda in viewModelScope without waiting for
 * it. On failure it sets the login error flag.
 */
package app.login.druid

import androidx.lifecycle.viewModelScope
import core.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetUrlsLambda(
    private val viewModel: LoginScreenDruidViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (val signInUseCaseInvoke = viewModel.getProfileUseCase(viewModel.account.accountDetails?.email.orEmpty())) {
            is AppResult.Success -> {
                val profile = signInUseCaseInvoke.value

                viewModel.viewModelScope.launch {
                    UrlsLoadedLambda(viewModel)(this)
                }
            }

            is AppResult.Failure -> {
                val error = signInUseCaseInvoke.error
                viewModel.loginError.value = true
            }
        }
    }
}
