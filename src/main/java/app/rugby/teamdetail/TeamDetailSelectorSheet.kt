@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.rugby.teamdetail

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.content.model.SelectorOption
import app.ui.components.CustomBottomSheetSelector

/**
 * The competition selector sheet in the form the team detail screen calls it: the same sheet as
 * [CustomBottomSheetSelector], argument for argument.
 */
@Composable
internal fun BottomSheetSelector(
    options: List<SelectorOption>,
    sheetTitle: String,
    sheetSubtitle: String?,
    showImages: Boolean,
    button: String?,
    selectedId: String,
    selectionMode: Boolean,
    sheetState: SheetState,
    onShowSheetChange: (Boolean) -> Unit,
    onSelectionChange: (String) -> Unit,
) = CustomBottomSheetSelector(
    options, sheetTitle, sheetSubtitle, showImages, button, selectedId, selectionMode,
    sheetState, onShowSheetChange, onSelectionChange
)
