package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.content.model.SelectorOption

/**
 * The selector sheet under the names the team and player detail screens call it by: the same
 * sheet as [CustomBottomSheetSelector], argument for argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheetSelector(
    items: List<SelectorOption>,
    sheetTitle: String,
    subtitle: String?,
    hasSubtitle: Boolean,
    buttonTextLabel: String?,
    selectedItems: String,
    isSelection: Boolean,
    sheetState: SheetState,
    onDismissRequest: (Boolean) -> Unit,
    onItemsSelected: (String) -> Unit,
) = CustomBottomSheetSelector(
    items, sheetTitle, subtitle, hasSubtitle, buttonTextLabel, selectedItems, isSelection,
    sheetState, onDismissRequest, onItemsSelected
)
