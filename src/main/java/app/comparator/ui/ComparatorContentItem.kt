/*
 * Draws one lazy-list entry of the comparator page as a column, with a background tinted by the
 * colorKey hex, that holds the players screen. Before drawing, it writes the module's configured
 * colors into the shared colors holder. It then passes both player holders, that holder, the
 * controller's comparator flag and a remembered sheet callback to ComparatorPagePlayersScreen. The
 * Ref.ObjectRef wrappers let this item and its creator reach the same MutableState objects through
 * element.
 */
package app.comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.domain.grid.Colors
import app.domain.grid.Module
import app.format.parseHexColor
import comparator.ui.players.ComparatorController
import kotlin.jvm.internal.Ref
import playerdetail.DetailPlayer

class ComparatorContentItem(
    val colorKey: String,
    val colorsState: Ref.ObjectRef<MutableState<Colors?>>,
    val module: Module,
    val accentColor: Color,
    val player1State: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    val player2State: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    val viewModel: ComparatorController,
    val showSheetState: MutableState<Boolean>,
    val showDialogState: MutableState<Boolean>,
) {

    @Composable
    fun invoke(item: LazyItemScope) {
        // If parseHexColor yields null for colorKey, the background falls back to transparent.
        Column(
            modifier = Modifier.background(parseHexColor(this.colorKey) ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This runs on each recomposition of the column, before the screen below is called, so
            // that screen reads the module's current colors.
            colorsState.element.setValue(module.moduleConfig.colors)
            val booleanValue = viewModel.hasComparatorState.value
            // Keep the same callback instance while both visibility states are unchanged
            val onOpenSheet = remember(showSheetState, showDialogState) {
                BottomSheetVisibilityLambda(showSheetState, showDialogState)
            }
            // The MutableState holders themselves are passed, not their values, so the screen
            // works on the same state objects this item shares.
            ComparatorPagePlayersScreen(
                module,
                accentColor,
                player1State.element,
                player2State.element,
                colorsState.element,
                booleanValue,
                onOpenSheet,
            )
        }
    }
}
