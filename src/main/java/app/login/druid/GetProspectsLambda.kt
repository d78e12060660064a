/*
 * Loads a prospect login for the given account details and publishes loading, prospect and error
 * state on the view model. The details go into the view model's login data, a prospect token is
 * requested for the email, and that token is exchanged for a login result; both network calls run
 * on the IO dispatcher. A non-null login result sets the marketing SDK profile id, writes a log
 * entry and registers the guest fan. For accounts with the newsletter setting, it also starts URL
 * loading.
 */
package app.login.druid

import androidx.lifecycle.viewModelScope
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import core.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.druid.LoginScreenDruidViewModel.LoadingState
import app.login.druid.LoginScreenDruidViewModel.ProspectState
import model.AccountDetails
import app.profile.LoginResult

class GetProspectsLambda(
    private val viewModel: LoginScreenDruidViewModel,
    private val loginData: AccountDetails
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Stored before the email check, so the view model holds these details even when the email
        // is empty and nothing else runs.
        viewModel.loginData.value = loginData
        val email = viewModel.loginData.value.email
        // With an empty email the method returns without touching loading, prospect or error
        // state.
        if (email.isNotEmpty()) {
            viewModel.loadingState.value = LoadingState(loading = true)

            val account = viewModel.account
            val guestUser = account.guestUser

            // An absent guest user is sent to the prospect repository as an empty id.
            val guestId: String = guestUser?.id ?: ""

            val prospectResult = withContext(Dispatchers.IO) {
                viewModel.prospectRepository.getProspect(email, guestId)
            }

            // Stays Success(null) when the prospect call fails, so that failure reaches observers
            // only through prospectState and loginError, not the loading state.
            var result: AppResult<LoginResult?> = AppResult.Success(null)

            when (prospectResult) {
                is AppResult.Success -> {
                    val prospectToken = prospectResult.value

                    result = withContext(Dispatchers.IO) {
                        viewModel.tokenRepository.getToken(email, prospectToken)
                    }

                    when (result) {
                        is AppResult.Success -> {
                            val loginResult = result.value

                            if (loginResult != null) {
                                // The marketing SDK profile id is set to the prospect token, not
                                // to the email.
                                SFMCSdk.requestSdk { sdk ->
                                    sdk.identity.setProfileId(prospectToken)
                                }

                                val message = """
                                ---------------Login Prospect-------------------
                                Prospect = $loginResult
                                ------------------------------------------------
                                """.trimIndent()

                                val userEmail = account.guestUser?.email ?: ""
                                viewModel.analytics.appendLog(
                                    context = viewModel.context,
                                    email = userEmail,
                                    message = message
                                )

                                val guestUserId = account.guestUser?.id ?: ""
                                withContext(Dispatchers.IO) {
                                    viewModel.guestFanUseCase(guestUserId, prospectToken)
                                }

                                if (account.settings.newsletter) {
                                    // Launched in viewModelScope rather than awaited, so URL
                                    // loading runs on its own and this method continues without
                                    // waiting for it.
                                    viewModel.viewModelScope.launch {
                                        GetUrlsLambda(viewModel)(this)
                                    }
                                }
                            }
                        }

                        is AppResult.Failure -> {
                            val error = result.error
                            viewModel.loginError.value = true
                        }
                    }
                }

                is AppResult.Failure -> {
                    val error = prospectResult.error
                    viewModel.loginError.value = true
                }
            }

            // Both states are published after every branch, replacing the loading=true state set
            // above with the final token result.
            viewModel.prospectState.value = ProspectState(prospectResult)
            viewModel.loadingState.value = LoadingState(result = result)
        }
    }
}
