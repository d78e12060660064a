package app.forms

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.domain.grid.FieldError
import app.forms.validation.Attachment as FieldValue
import app.form.model.FormAnswer2 as FileAnswer
import app.form.FormAnswer
import app.form.FormField
import app.form.send.SendFileUseCase as FileUploadUseCase
import app.form.send.SendFormUseCase as FormSendUseCase
import com.google.android.gms.common.internal.s_2

/**
 * Field state maps are keyed by the same hashKey string passed to resetFieldState and
 * markFieldResult.
 */
class FormViewModel(
    val sendFormUseCase: FormSendUseCase,
    val formRepository: FileUploadUseCase?,
) : ViewModel() {

    val fieldValues = mutableStateMapOf<String, FormAnswer>()
    val pendingFields = mutableStateMapOf<String, Boolean>()
    val invalidFields = mutableStateMapOf<String, Boolean>()
    val validFields = mutableStateMapOf<String, Boolean>()
    val fieldStates = mutableStateMapOf<String, FieldError?>()
    val touchedFields = mutableStateMapOf<String, Boolean>()

    /**
     * Leaves pendingFields untouched.
     */
    fun resetFieldState(hashKey: String) {
        invalidFields[hashKey] = false
        validFields[hashKey] = false
    }

    /**
     * Clears pending and raises one flag only; the opposite flag keeps its earlier value, so call
     * resetFieldState first to keep them exclusive.
     */
    fun markFieldResult(hashKey: String, valid: Boolean) {
        pendingFields[hashKey] = false
        if (valid) {
            validFields[hashKey] = true
        } else {
            invalidFields[hashKey] = true
        }
    }

    /**
     * Form alanlarının değer haritasını hazırlar; her alan için türüne göre
     * normalizasyon uygular. Dönüş tipi `LinkedHashMap<String, Any>` → en genel üst sınırdır.
     *
     * @param values    Alanların anlık değerleri
     * @param fields    Config’deki tanımlar (name + type)
     * @param formAnswers Dosya cevapları
     */
    fun buildFieldValues(
        values: ArrayList<FieldValue>,       // modeldeki alan değerleri
        fields: List<FormField>,    // uygulamadan gelen, değerlerle indeks uyumlu alan tanımları
        formAnswers: List<FileAnswer>           // alan adına göre eşlenen dosya cevapları
    ): LinkedHashMap<String, Any> {

        val formData = LinkedHashMap<String, Any>()

        // Alanların indeks uyumunu koruyarak dön
        for (idx in values.indices) {
            // fields must hold at least values.size entries, else this throws
            // IndexOutOfBoundsException; extra fields are ignored.
            val currentField = fields[idx]

            // Branch order matters: file is checked before the value, and a checkbox whose value
            // is neither exactly "true" nor "false" falls through to the raw-value branch.
            when {
                /* ---------- 1) DOSYA ---------- */
                currentField.type == "file" -> {
                    // Collects every answer whose fieldId equals the name; no match gives an empty
                    // list, and a null answer value becomes an empty string.
                    val fileUrisForMatchingName = formAnswers
                        .filter { it.id == currentField.id }
                        .map { answer -> answer.uploadUrl.let { if (it != null) s_2.f(it) else "" } }
                    // Same-named fields overwrite earlier entries but keep the first insertion
                    // position.
                    formData[currentField.name] = fileUrisForMatchingName
                }

                /* ---------- 2) CHECKBOX ---------- */
                values[idx].value == "true" && currentField.type == "checkbox" -> {
                    // Onay kutusu işaretlenmiş → true
                    formData[currentField.name] = true
                }

                values[idx].value == "false" && currentField.type == "checkbox" -> {
                    // Onay kutusu işaretlenmemiş → false
                    formData[currentField.name] = false
                }

                /* ---------- 3) METİN ---------- */
                currentField.type == "text" -> {
                    // Metin değeri dönüştürülerek yazılır
                    formData[currentField.name] = s_2.f(values[idx].value)
                }

                /* ---------- 4) DİĞER ---------- */
                else -> {
                    // Diğer türler → değer olduğu gibi
                    formData[currentField.name] = values[idx].value
                }
            }
        }
        return formData
    }
}
