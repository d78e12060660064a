/*
 * Renders the top bar of a bottom sheet. Its back button calls onDismiss, and when the view model
 * has competitions it shows a title action for the selected one. The title is looked up from
 * selectedTitleState. The action opens the sheet by writing into expandedState. With a null or
 * empty competition list, both the title and the actions are empty.
 */
package playerdetail2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation3.getTopBarActions
import topappbar.RalriVelTopBar

@OptIn(ExperimentalMaterial3Api::class)
class SheetContent(
    private val viewModel: PlayerDetailLayoutViewModel,
    private val sheetState: SheetState,
    private val expandedState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val selectedTitleState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Ottenere la lista dei campionati disponibili
        val items = viewModel.getItems()

        // Determinare il titolo della barra superiore in base alla selezione
        val currentCompetitionName = if (items?.isNotEmpty() == true) {
            // Matches selectedTitleState against each competition's selectionKey, falling back to
            // its id when the key is empty. For example, a key of "" with an id of "12" matches a
            // selected value of "12". If nothing matches, the title is empty.
            val selectedLabel = viewModel.getItems()
                ?.firstOrNull { competition ->
                    competition.competition.selectionKey
                        .ifEmpty { competition.competition.id } == selectedTitleState.value
                }
                ?.competition?.name
                .orEmpty()
            selectedLabel
        } else {
            ""
        }

        // Generare le azioni della barra superiore quando ci sono elementi disponibili
        val topBarActions = if (items?.isNotEmpty() == true) {
            // The openBottomSheet callback writes whatever Boolean it receives into expandedState.
            // It is remembered per expandedState, so recomposition reuses the same instance.
            getTopBarActions(
                titleText = currentCompetitionName,
                headerImage = "",
                bottomSheetState = sheetState,
                openBottomSheet = remember(expandedState) { BooleanStateSetter(expandedState) }
            )
        } else {
            emptyList()
        }

        // Renderizzare la barra superiore con il pulsante di chiusura
        RalriVelTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = "",
            showBack = true,
            actions = topBarActions,
            content = {},
            onBack = remember(onDismiss) { InvokeCallback(onDismiss) }
        )
    }
}
