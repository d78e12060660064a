package rugby.peltavio.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import rugby.RugbyMatch

class RugbyPeltaVioPanel(
    val isExpanded: MutableState<Boolean>,
    val viewModel: RugbyPeltaVioLayoutViewModel,
    val matchData: RugbyMatch?,
    val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the change flags in p2 allow it and the composer is skipping, the sticky header is
        // not recomposed.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1524756732,
                    p2,
                    -1,
                    "com.example.maker.rugby.layouts.peltavio.ui.RugbyPeltaVioLayoutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RugbyPeltaVioLayoutScreen.kt:332)"
                )
            }
            // Reading the state during composition makes this block recompose when the expanded
            // flag changes, so the header redraws expanded or collapsed.
            val expanded = isExpanded.value
            val appConfig = viewModel.session.appConfig
            stickyHeader(
                match = matchData,
                expanded = expanded,
                session = appConfig,
                headerBackground = appConfig.imageHeroFootball,
                dismissModal = onDismiss
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
