package app.forms.validation

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.domain.grid.FormPreset
import app.form.FormAnswer
import app.form.FormField
import app.form.FormGroup
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.common.R

/**
 * Holds the answers of each form (keyed like the form screen, by l_2.m(preset)), one [Attachment]
 * per question position, checks each entry and says whether the whole form may be sent.
 */
class FormDataEntryHandler : ViewModel() {

    val attachmentsByKey = mutableStateMapOf<String, ArrayList<Attachment>>()
    val validityByKey = mutableStateMapOf<String, Boolean>()

    /** The server's answer shown with each form, empty until one comes. */
    val answers = mutableStateMapOf<String, FormAnswer>()

    /** Starts every question of the form empty; a question's position is its index. */
    fun loadFields(questions: List<FormField>, preset: FormPreset) {
        attachmentsByKey[l_2.m(preset)] = ArrayList(List(questions.size) { Attachment() })
        validityByKey[l_2.m(preset)] = false
        answers[l_2.m(preset)] = FormAnswer("", "", "", emptyList())
    }

    /** The server's rejection of the question whose name is [key], if any. */
    fun findGroup(key: String, violations: List<FormGroup>): FormGroup? =
        violations.firstOrNull { it.propertyPath == key }

    /** Stores an entry of question [index] with its error, then rechecks the whole form. */
    fun onDataEntered(index: Int, value: String?, extra: String?, type: FieldType, required: Boolean, preset: FormPreset) {
        val key = l_2.m(preset)
        val entries = attachmentsByKey[key] ?: return
        if (index !in entries.indices) return
        entries[index] = Attachment(value.orEmpty(), errorOf(value, type, required))
        // The list stays the one the forms' send buttons hold, changed in place; it is taken out and put back,
        // since a list equal to the stored one is no change to the map, and the fields would not be drawn again.
        attachmentsByKey.remove(key)
        attachmentsByKey[key] = entries
        validityByKey[key] = entries.none { it.errorRes != null && it.errorRes != -1 }
    }

    private fun errorOf(value: String?, type: FieldType, required: Boolean): Int? {
        val text = value.orEmpty()
        return when {
            required && type == FieldType.CHECKBOX && text != "true" -> R.string.error_required_field
            required && type == FieldType.FILE && (text.toIntOrNull() ?: 0) == 0 -> R.string.error_required_field
            required && text.isBlank() -> R.string.error_required_field
            else -> -1
        }
    }
}
