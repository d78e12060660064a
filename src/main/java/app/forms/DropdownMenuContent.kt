/*
 * Fills an open dropdown menu with one item per option. Each item shows the option's label and,
 * when clicked, runs a select action that receives the shared selections map, the expanded flag
 * and the field context.
 */
package app.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.domain.grid.FormPreset
import app.form.FormOption
import app.form.FormConfiguration
import app.forms.validation.FieldType

@Composable
internal fun ColumnScope.DropdownMenuContent(
    options: List<FormOption>,
    selections: SnapshotStateMap<String, String>,
    onOptionSelected: SelectHandler,
    index: Int,
    field: FormConfiguration,
    enabled: Boolean,
    fieldState: FormPreset,
    expanded: MutableState<Boolean>
) {
    // Items appear in list order; an empty list leaves the menu with no items.
    options.forEach { option ->
        DropdownMenuItem(
            text = { OptionLabel(option)() },
            onClick = SelectOptionAction(
                selections,
                option,
                onOptionSelected,
                index,
                field,
                enabled,
                fieldState,
                expanded
            )
        )
    }
}
