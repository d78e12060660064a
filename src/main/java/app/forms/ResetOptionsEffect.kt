/*
 * Serves as a DisposableEffect body that empties the option map and reports an empty selection
 * through the SelectHandler. It leaves nothing to undo on dispose.
 */
package app.forms

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.domain.grid.FormPreset
import app.forms.validation.FieldType
import app.form.FormConfiguration

class ResetOptionsEffect(
    private val options: SnapshotStateMap<String, String>,
    private val onSelect: SelectHandler,
    private val index: Int,
    private val field: FormConfiguration?,
    private val multiSelect: Boolean,
    private val fieldState: FormPreset
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        options.clear()
        // The map was cleared just above, so this is always the empty string.
        val selectedOption = options.keys.firstOrNull().orEmpty()
        onSelect(index, selectedOption, null, FieldType.SELECT, field, multiSelect, fieldState)
        return EmptyDisposable()
    }
}
