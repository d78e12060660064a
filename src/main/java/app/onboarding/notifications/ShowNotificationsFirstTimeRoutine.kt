/*
 * Records that the first-time notifications screen was shown by storing false under
 * SHOW_NOTIFICATIONS.
 */
package app.onboarding.notifications

class ShowNotificationsFirstTimeRoutine(
    private val viewModel: NotificationsViewModel,
)  {

    suspend operator fun invoke() {
        with(viewModel) {
            dataStorePreferences.putBoolean("SHOW_NOTIFICATIONS", false)
        }
    }

}
