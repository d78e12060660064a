/*
 * Bridges a form field's seven-argument data-entry callback to the onDataEntered method of the
 * held FormDataEntryHandler.
 */
package app.forms

import app.domain.grid.FormPreset as Preset
import app.form.FormConfiguration as Configuration
import app.forms.validation.FieldType as FormQuestionType
import app.forms.validation.FormDataEntryHandler

class DataEnteredRefG(
    private val receiver: FormDataEntryHandler
) : (Int, String, String?, FormQuestionType, Configuration?, Boolean, Preset) -> Unit {
    /**
     * Calls onDataEntered with index, type, value, validationType, isRequired and preset in this
     * order.
     */
    override fun invoke(index: Int, type: String, value: String?, validationType: FormQuestionType, configuration: Configuration?, isRequired: Boolean, preset: Preset) {
        receiver.onDataEntered(index, type, value, validationType, isRequired, preset)
    }
}
