/*
 * Runs the start-up session step: it loads the notification setting, waits for the session use
 * case, records whether an account exists, then registers the Marketing Cloud log listener.
 */
package app.maker.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.salesforce.marketingcloud.MarketingCloudSdk

/** Lee desde DataStore lo de si se han aceptado las notificaciones y actualiza el cache
 */
internal class InitSessionAction(
    private val viewModel: MakerAppViewModel,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A missing SHOW_NOTIFICATIONS entry counts as true.
        viewModel.mutableSettingsOpen.value = viewModel.dataStorePreferences.get("SHOW_NOTIFICATIONS") ?: true
        val request = scope.async { SessionRequestAction(viewModel).invoke() }
        val ready = request.await()
        if (ready) {
            // Only when the request returned true: an account id that is null or empty gives
            // false.
            viewModel.loginManager.hasAccount =
                viewModel.session.accountDetails?.id.isNullOrEmpty().not()
        }

        // Registered after the session attempt, whatever its outcome.
        MarketingCloudSdk.setLogListener(MarketingCloudLogListener(context, viewModel.analytics, viewModel.session))
    }

    /** Petición de la "sesión" */
    private class SessionRequestAction(private val viewModel: MakerAppViewModel) {
        suspend operator fun invoke() = viewModel.initSessionUseCase()
    }
}
