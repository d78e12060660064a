/*
 * A click callback that makes one option the only selection, closes the dropdown and then reports
 * the choice. It rewrites the shared selection map and passes the row index, the selected id, the
 * field, the multiSelect flag and the form context to the handler.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.domain.grid.FormPreset
import app.forms.validation.FieldType
import app.form.FormConfiguration
import app.form.FormOption
import kotlin.jvm.internal.Lambda

class SelectOptionAction(
    val selectedOptions: SnapshotStateMap<String, String>,
    val item: FormOption,
    val onSelect: SelectHandler,
    val index: Int,
    val field: FormConfiguration,
    val multiSelect: Boolean,
    val formContext: FormPreset,
    val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Single selection: the chosen option replaces any previous one
        selectedOptions.clear()
        selectedOptions[item.id] = item.name
        expanded.value = false
        // Because the map was just cleared, keys.first() is always item.id, so it cannot throw on
        // an empty map.
        onSelect(
            index,
            selectedOptions.keys.first(),
            null,
            FieldType.SELECT,
            field,
            multiSelect,
            formContext
        )
    }
}
