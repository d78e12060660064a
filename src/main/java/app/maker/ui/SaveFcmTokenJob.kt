/*
 * Stores the token under "fcm_token", writing an empty string when it is null.
 */
package app.maker.ui

class SaveFcmTokenJob(private val viewModel: MakerAppViewModel, private val token: String?) {
    suspend operator fun invoke() {
        viewModel.dataStorePreferences.putString("fcm_token", token ?: "")
    }
}
