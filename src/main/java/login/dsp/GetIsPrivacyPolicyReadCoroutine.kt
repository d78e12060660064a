package login.dsp

/**
 * Coroutine that reads whether the privacy policy has been read
 *
 * @param viewModel The view model that reads the privacy policy state
 */
class GetIsPrivacyPolicyReadCoroutine(private val viewModel: LoginScreenDspViewModel) {
    /**
     * Returns the read result, unlike GetFanPrivacyPolicyCoroutine, which discards it.
     */
    suspend fun run() = viewModel.getIsPrivacyPolicyRead()
}
