/*
 * Stores OPEN_SETTINGS as true in the ViewModel's preferences.
 */
package app.onboarding.notifications

class SaveGoToSettingsCoroutine(private val viewModel: NotificationsViewModel) {
    suspend fun invoke() {
        viewModel.dataStorePreferences.put("OPEN_SETTINGS", true)
    }
}
