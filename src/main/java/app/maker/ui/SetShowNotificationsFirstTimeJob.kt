package app.maker.ui

class SetShowNotificationsFirstTimeJob(private val viewModel: MakerViewModel) {
    suspend operator fun invoke() {
        viewModel.dataStorePreferences.putBoolean("SHOW_NOTIFICATIONS", false)
    }
}
