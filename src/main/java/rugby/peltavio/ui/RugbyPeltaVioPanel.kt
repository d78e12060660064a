/*
 * Wraps the sticky match header as a callable composable: each call reads the expansion flag and
 * the session app config, then hands stickyHeader the possibly null match, that flag, the config's
 * hero image and the dismiss callback.
 */
package rugby.peltavio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import rugby.RugbyMatch

class RugbyPeltaVioPanel(
    val isExpanded: MutableState<Boolean>,
    val viewModel: RugbyPeltaVioLayoutViewModel,
    val matchData: RugbyMatch?,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
            val expanded = isExpanded.value
            val appConfig = viewModel.session.appConfig
            stickyHeader(
                match = matchData,
                expanded = expanded,
                session = appConfig,
                headerBackground = appConfig.imageHeroFootball,
                dismissModal = onDismiss
            )
    }
}
