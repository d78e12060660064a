/*
 * Writes false to the SHOW_NOTIFICATIONS key in the view model's preferences.
 */
package app.maker.ui

class SetShowNotificationsFirstTimeJob(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStorePreferences.putBoolean("SHOW_NOTIFICATIONS", false)
    }
}
