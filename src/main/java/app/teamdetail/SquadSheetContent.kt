/*
 * Composable top bar for the squad sheet, with a back button that calls onDismiss and a fixed 150
 * dp size. Its actions come from getTopBarActions only once the view model has players. They are
 * labeled with the selected team's label, or an empty string when no team is selected, and are
 * given a setter for the sheet visibility state.
 */
package app.teamdetail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.ComparatorNavigation
import topappbar.RalriVelTopBar
import app.navigation3.getTopBarActions

@OptIn(ExperimentalMaterial3Api::class)
class SquadSheetContent(
    private val viewModel: TeamDetailSingleViewModel,
    private val selectedTeam: MutableState<ComparatorNavigation?>,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        val snapshotActions = if (viewModel.getPlayers() != null) {
            getTopBarActions(
                selectedTeam.value?.label ?: "",
                "",
                sheetState,
                remember(sheetVisible) { BooleanStateSetter(sheetVisible) },
            )
        } else {
            emptyList()
        }
        RalriVelTopBar(
            title = "",
            showBackButton = true,
            actions = snapshotActions,
            additionalContent = TeamDetailSingleScreenSingletons.emptyContentLambda,
            modifier = Modifier.size(150.dp),
            onBackPress = onDismiss,
        )
    }
}
