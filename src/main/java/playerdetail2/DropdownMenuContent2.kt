/*
 * Renders an exposed dropdown for picking a Track. A read-only outlined field shows the selected
 * track's game name and acts as the menu anchor. The menu's visibility follows expandedState. Its
 * entries come from DropdownMenuContent, which gets the same items, selectedItemState and
 * expandedState, so a selection made there shows up in this field on recomposition.
 */
package playerdetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.accentColor
import app.theme.AppTheme
import playerdetail.Track

@OptIn(ExperimentalMaterial3Api::class)
class DropdownMenuContent2(
    private val selectedItemState: MutableState<Track?>,
    private val expandedState: MutableState<Boolean>,
    private val items: List<Track>
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ExposedDropdownMenuBoxScope
    ) {
        val selectedItem = selectedItemState.value
        // If nothing is selected, or the track has no game name, the field is empty.
        val selectedText = selectedItem?.game?.name.orEmpty()
        // menuAnchor is applied inside the dropdown scope so the menu positions itself under this
        // field. Because the field is read-only, its text only changes when selectedItemState
        // does.
        OutlinedTextField(
            modifier = with(scope) { Modifier
                .height(52.dp).menuAnchor() }.fillMaxWidth(),
            value = selectedText,
            onValueChange = StringValueLambda,
            readOnly = true,
            enabled = true,
            trailingIcon = { TrailingIconContent(expandedState) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = androidx.compose.runtime.snapshots.d_2.a(),
                unfocusedTextColor = androidx.compose.runtime.snapshots.d_2.a(),
                focusedBorderColor = accentColor(),
                unfocusedBorderColor = accentColor(),
                focusedContainerColor = accentColor(),
            ),
            textStyle = AppTheme.typography().fieldText,
        )
        // remember keeps one DismissExpanded instance across recompositions. The content lambda
        // builds a DropdownMenuContent from the current items and states every time the menu is
        // drawn.
        scope.ExposedDropdownMenu(
            expanded = expandedState.value,
            onDismissRequest = remember { DismissExpanded(expandedState) },
            content = { with(DropdownMenuContent(items, selectedItemState, expandedState)) { invoke() } },
            modifier = Modifier.background(AppTheme.colors().background().primary()),
        )
    }
}
