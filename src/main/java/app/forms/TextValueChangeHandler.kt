package app.forms

import app.domain.grid.FormPreset
import app.form.input.FieldType
import app.form.model.FormConfiguration

class TextValueChangeHandler(
    private val onValueChange: (Int, String, String?, FieldType, FormConfiguration?, Boolean, FormPreset?) -> Unit,
    private val index: Int,
    private val required: Boolean,
    private val field: FormPreset?
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Always reports FieldType.SELECT with no configuration; required fills the Boolean slot.
        onValueChange(index, newValue, null, FieldType.SELECT, null, required, field)
    }
}
