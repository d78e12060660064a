package app.maker.ui

import app.logging.AppLogger

class FirstTimeAppCoroutine(
    private val viewModel: MakerAppScaffoldViewModel,
) {
    suspend operator fun invoke() {
        viewModel.dataStorePreferences.getBooleanOrDefault("ONLY_SHOW_BANNER_BANNER_FIRST_TIME", false)

        viewModel.dataStorePreferences.getBooleanOrDefault("ONLY_SHOW_BANNER_DIALOG_FIRST_TIME", false)

        //check user - first install or update
        //If it is the first time we use the app the variable is null. And we want a "true" value
        val isFirstTime: Boolean = viewModel.dataStorePreferences.getOrNull(key = "IS_FIRST_TIME_APP") ?: true

        AppLogger.i("USERVERSIONREMOTE: MakerAppScaffoldViewModel -> isFirstTime: $isFirstTime")

        // Returning users stop here, so the rest runs only when the stored flag is missing or
        // true.
        if (!isFirstTime) {
            return
        }
        //Key first time app --> false
        viewModel.dataStorePreferences.putBoolean("IS_FIRST_TIME_APP", false)

        // isUserLoggedChecked is reset on every first run, but auto-login is attempted only for a
        // user already logged in.
        with(viewModel.loginManager) {
            isUserLoggedChecked = false
            if (api.isLoggedIn())
                api.checkAutoLogin()
        }
    }
}
