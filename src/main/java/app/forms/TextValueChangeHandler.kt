/*
 * Adapts a text-change callback to the shared SelectHandler, passing each new value along with the
 * fixed index, required flag and preset.
 */
package app.forms

import app.domain.grid.FormPreset
import app.forms.validation.FieldType

class TextValueChangeHandler(
    private val onValueChange: SelectHandler,
    private val index: Int,
    private val required: Boolean,
    private val field: FormPreset
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onValueChange(index, newValue, null, FieldType.SELECT, null, required, field)
    }
}
