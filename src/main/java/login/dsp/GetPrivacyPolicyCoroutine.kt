package login.dsp

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that loads the privacy policy into the view model state
 *
 * @param viewModel The view model whose privacy policy state is updated
 */
class GetPrivacyPolicyCoroutine(private val viewModel: LoginScreenDspViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Uses the uuid of viewModel.userData. Success or failure is stored unchanged in the state.
     */
    suspend fun run() {
        val result = viewModel.privacyPolicyRepository.getPrivacyPolicy(viewModel.userData.uuid)
        viewModel._privacyPolicyState.value = LoginScreenDspViewModel.PrivacyPolicyState(result)
    }
}
