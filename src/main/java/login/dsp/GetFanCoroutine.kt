package login.dsp

import app.async.Async
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.content.model.AccountSettings
import app.content.model.AccountDetails

/**
 * Coroutine that loads the fan of the given user and links it to the guest user
 *
 * @param viewModel The view model whose state is updated
 * @param user The user whose fan is loaded
 */
class GetFanCoroutine(private val viewModel: LoginScreenDspViewModel, private val user: AccountDetails) {
    /**
     * Stores the user even when its id is empty, so the details are kept although no fan is
     * loaded.
     */
    suspend fun CoroutineScope.run() {
        viewModel.accountDetails = user

        val userId = viewModel.accountDetails.id

        // With an empty id nothing is requested and the loading state is left as it was.
        if (userId.isNotEmpty()) {
            viewModel._loadingState.value = LoginScreenDspViewModel.LoadingState(true)

            val resultFan = withContext(Dispatchers.IO) {
                getFanMeUser(viewModel.fanMeUserDataSource, userId)
            }

            when (resultFan) {

                is Async.Failure -> {
                    // On failure the error flag is set and the failure is passed on, and the guest
                    // is not linked.
                    viewModel._errorState.value = true
                    viewModel._loadingState.value = LoginScreenDspViewModel.LoadingState(
                        result = resultFan
                    )
                    return
                }

                is Async.Success -> {
                    val fanUser = resultFan.data as AccountSettings

                    // The guest is linked only when a guest uuid is stored.
                    val guestId =
                        viewModel.accountSettings.getGuestUser()?.uuid

                    if (guestId != null) withContext(Dispatchers.IO) {
                        postAssociateGuestFan(
                            viewModel.postAssociateGuestFanUseCase,
                            guestId,
                            fanUser.id
                        )
                    }

                    // Hand the fan id to the Marketing Cloud SDK
                    SFMCSdk.requestSdk { sdk ->
                        sdk.identity.setProfileId(fanUser.id)
                    }

                    // Log the fan login
                    val logData = """
                    ---------Login Fan--------------
                    fanUser id = $fanUser
                    """.trimIndent()
                    val email = viewModel.accountSettings.getGuestUser()?.email ?: ""
                    viewModel.analyticsTracker.appendLog(viewModel.context, email, logData)

                    // This is awaited at once, so the privacy read finishes before success is
                    // reported.
                    val privacyPolicy = async {
                        viewModel.getIsPrivacyPolicyRead()
                    }
                    privacyPolicy.await()

                    // Success is reported only after linking, setting the profile id and the
                    // privacy read.
                    viewModel._loadingState.value =
                        LoginScreenDspViewModel.LoadingState(result = resultFan)
                }
            }
        }
    }
}
