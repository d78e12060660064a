package login.dsp

/**
 * Coroutine that reads whether the privacy policy has been read, started while loading the fan
 *
 * @param viewModel The view model that reads the privacy policy state
 */
class GetFanPrivacyPolicyCoroutine(private val viewModel: LoginScreenDspViewModel) {
    /**
     * The result of the read is discarded and only its effects remain.
     */
    suspend fun run() {
        viewModel.getIsPrivacyPolicyRead()
    }
}
