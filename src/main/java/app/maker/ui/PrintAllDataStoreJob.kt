/*
 * Logs at debug level everything that readAll returns from the view model's preferences.
 */
package app.maker.ui

import app.logging.AppLogger

class PrintAllDataStoreJob(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        AppLogger.debug(viewModel.dataStorePreferences.readAll())
    }
}
