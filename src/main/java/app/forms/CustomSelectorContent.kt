/*
 * Renders a read-only outlined field that anchors an exposed dropdown menu of the given options.
 * The field text, the trailing chevron and the menu's visibility all come from state the caller
 * owns: the selections map and the expanded flag. That state is passed on to the menu items and
 * the dismiss callback so they can change it. The function must run inside an
 * ExposedDropdownMenuBox, since it extends that scope and uses menuAnchor.
 */
package app.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.domain.grid.FormPreset
import app.form.FormOption
import app.form.FormConfiguration
import app.forms.validation.FieldType
import app.theme.AppTheme
import ads.ui.ThemeColors

/**
 * index, enabled and fieldState are not used here directly; they are only passed on to the change
 * handler and the menu items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.CustomSelectorContent(
   selections: SnapshotStateMap<String, String>,
   label: String,
   focusRequester: MutableState<FocusRequester>,
   onOptionSelected: SelectHandler,
   index: Int,
   enabled: Boolean,
   fieldState: FormPreset,
   expanded: MutableState<Boolean>,
   options: List<FormOption>,
   field: FormConfiguration
) {
    // Reading the snapshot map here makes the field recompose when selections change. Only the
    // first value is shown: with {"size" to "Large"} the text is "Large", and with an empty map it
    // falls back to label.
    val selectedText =
        if (selections.isNotEmpty()) selections.values.first() else label

    // Because the field is read-only, users pick values from the menu instead of typing, and
    // menuAnchor places the menu against this field. Each palette colour is unwrapped with !!, so
    // a null colour throws here.
    OutlinedTextField(
        value = selectedText,
        onValueChange = TextValueChangeHandler(
            onOptionSelected, index, enabled, fieldState
        ), modifier = Modifier
            .focusRequester(focusRequester.value)
            .height(52.dp)
            .menuAnchor()
            .fillMaxWidth(),
        readOnly = true,
        textStyle = AppTheme.typography().fieldText,
        trailingIcon = { ExpandChevronIcon(expanded)() },
        shape = RoundedCornerShape(AppTheme.shapes().corners.medium()),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = ThemeColors.palette().focusedBorder!!,
            unfocusedBorderColor = ThemeColors.palette().unfocusedBorder!!,
            focusedContainerColor = ThemeColors.palette().focusedContainer!!,
            focusedTextColor = ThemeColors.palette().focusedText!!,
            unfocusedTextColor = d_2.a())
    )
    ExposedDropdownMenu(
        expanded = expanded.value,
        // Created once and kept for the lifetime of this composition
        onDismissRequest = remember { CollapseAction(expanded) },
        modifier = Modifier.background(AppTheme.colors().surface().primary())
    ) {
        DropdownMenuContent(
            options,
            selections,
            onOptionSelected,
            index,
            field,
            enabled,
            fieldState,
            expanded
        )
    }
}
