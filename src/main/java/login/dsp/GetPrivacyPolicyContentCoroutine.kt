package login.dsp

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that returns the stored privacy policy content
 *
 * @param viewModel The view model providing the stored preferences
 */
class GetPrivacyPolicyContentCoroutine(private val viewModel: LoginScreenDspViewModel) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = run()


    /**
     * Returns an empty string when nothing is stored under CONTENT_PRIVACY.
     */
    suspend fun run(): String {
        return viewModel.dataStorePreferences.getString("CONTENT_PRIVACY") ?: ""
    }
}
