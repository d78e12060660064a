package app.rugby.playerdetail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.getTopBarActions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import topappbar.RalriVelTopBar

/**
 * Sheet content as a composable body: builds the top bar actions for the selected competition and
 * a transparent top bar whose back action calls onDismiss.
 */
class PlayerDetailSheetContent(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val sheetState: SheetState,
    private val showSheet: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val selectedKey: MutableState<String>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        phase: Int
    ) {
        // Body runs unless the masked phase bits equal 2 and the composer allows skipping. For
        // example, phase 2 gives 2 and 11 = 2, so it skips when skipping is allowed.
        if (((phase and (11)) != (2)) || (!composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(-1035809411, phase, -1, "com.example.sports.rugby.layouts.playerdetail.ui.RugbyPlayerDetailLayoutScreen.<anonymous>.<anonymous> (RugbyPlayerDetailLayoutScreen.kt:151)")
            }
            composer.startReplaceGroup(-957523927)
            // Top bar actions are only built once the competitions are loaded
            val topBarActions = if (viewModel.pages.value != null) {
                // Name of the competition whose id matches the selected key. It is an empty string
                // when no page matches.
                val value = viewModel.pages.value?.firstOrNull { it.competition.id == selectedKey.value }?.competition?.name
                    ?: ""
                composer.startReplaceGroup(-957523456)
                val showSheetChanged = composer.changed(showSheet)
                var onShowSheetChange = composer.rememberedValue()
                // Builds the setter again only when showSheet is a different state object or
                // nothing is remembered yet, so later passes reuse the same lambda.
                if (showSheetChanged || onShowSheetChange === Composer.Empty) {
                    onShowSheetChange = { visible: Boolean -> showSheet.value = visible }
                    composer.updateRememberedValue(onShowSheetChange)
                }
                composer.endReplaceGroup()
                getTopBarActions(
                    value, "", sheetState, onShowSheetChange as (Boolean) -> Unit, composer, 48
                )
            } else {
                emptyList()
            }
            // Closes the group opened before the branch. Both branches end here, so the group
            // stays balanced whether or not pages are loaded.
            composer.endReplaceGroup()
            val modifier = Modifier.size(150.dp)
            composer.startReplaceGroup(-957523054)
            val dismissChanged = composer.changed(onDismiss)
            var goBackAction = composer.rememberedValue()
            // Same remembering rule as the sheet setter, keyed on the onDismiss instance.
            if (dismissChanged || goBackAction === Composer.Empty) {
                goBackAction = { onDismiss() }
                composer.updateRememberedValue(goBackAction)
            }
            composer.endReplaceGroup()
            RalriVelTopBar(
                title = "",
                topBarBackgroundTransparent = true,
                actionsColumnLayout = topBarActions,
                null,
                modifier = modifier,
                content = PlayerDetailComposables.playerDetailLambda,
                goBackActionHandler = goBackAction as () -> Unit,
                composer = composer,
                changed = 221750,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Inputs are unchanged, so the whole group is skipped and the previous output is kept.
            composer.skipToGroupEnd()
        }
    }
}
