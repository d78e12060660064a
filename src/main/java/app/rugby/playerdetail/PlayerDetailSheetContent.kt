/*
 * Builds the player detail top bar and its actions. While the view model's pages are loaded, the
 * actions come from getTopBarActions, given the name of the competition whose id matches
 * selectedKey, the sheet state and a setter for showSheet; otherwise the bar has no actions. The
 * bar has an empty title, a back button that calls onDismiss, emptyPlayerDetailContent as extra
 * content and a 150 dp size. RugbyPlayerDetailTopBar builds a new PlayerDetailSheetContent on
 * every pass and invokes it at once, so the class keeps nothing between passes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.rugby.playerdetail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.getTopBarActions
import topappbar.RalriVelTopBar

class PlayerDetailSheetContent(
    private val viewModel: RugbyPlayerDetailViewModel,
    private val sheetState: SheetState,
    private val showSheet: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val selectedKey: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
            // Top bar actions are only built once the competitions are loaded
            val topBarActions = if (viewModel.pages.value != null) {
                // If no page's competition id equals selectedKey, the name falls back to the empty
                // string.
                val value = viewModel.pages.value?.firstOrNull { it.competition.id == selectedKey.value }?.competition?.name
                    ?: ""
                // Built again only when showSheet is a different state object, so later passes
                // reuse the same lambda.
                val onShowSheetChange = remember(showSheet) { { visible: Boolean -> showSheet.value = visible } }
                getTopBarActions(value, "", sheetState, onShowSheetChange)
            } else {
                emptyList()
            }
            val modifier = Modifier.size(150.dp)
            // Remembered against onDismiss, so the back handler keeps one identity while the same
            // onDismiss is passed in.
            val goBackAction = remember(onDismiss) { { onDismiss() } }
            RalriVelTopBar(
                title = "",
                showBackButton = true,
                actions = topBarActions,
                additionalContent = emptyPlayerDetailContent,
                modifier = modifier,
                onBackPress = goBackAction,
            )
    }
}

/** The player page's top bar: the competition selector's action and the back arrow. */
@Composable
internal fun RugbyPlayerDetailTopBar(
    viewModel: RugbyPlayerDetailViewModel,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    onDismiss: () -> Unit,
    selectedKey: MutableState<String>,
) = PlayerDetailSheetContent(viewModel, sheetState, showSheet, onDismiss, selectedKey)()
