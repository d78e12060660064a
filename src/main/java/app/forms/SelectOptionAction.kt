package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.domain.grid.FormPreset
import fields.FieldType
import model.FormConfiguration
import model.FormOption
import kotlin.jvm.internal.Lambda

class SelectOptionAction(
    val selectedOptions: SnapshotStateMap<String, String>,
    val item: FormOption,
    val onSelect: (Int, String, String?, FieldType, FormConfiguration, Boolean, FormPreset) -> Unit,
    val index: Int,
    val field: FormConfiguration,
    val multiSelect: Boolean,
    val formContext: FormPreset,
    val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Single selection: the chosen option replaces any previous one
        selectedOptions.clear()
        selectedOptions[item.id] = item.label
        // Closed before the callback, so it stays collapsed even if onSelect throws.
        expanded.value = false
        // Follows the map update, so the passed key set holds only item.id; the value argument is
        // always null.
        onSelect(
            index,
            wv.b0_2.e0(selectedOptions.keys),
            null,
            FieldType.SELECT,
            field,
            multiSelect,
            formContext
        )
    }
}
