package app.forms

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.grid.FormPreset
import app.form.FormField
import app.form.model.FormAnswer2 as FormAnswer
import app.forms.validation.Attachment
import app.theme.MakerTheme
import com.weldaria.styles.ui.theme.colors.form.FormColor

/**
 * [BasicFormDrawer] as the ticket screens call it: the form of [offerOptions] with [title] over it
 * (when [showFormTitle]) and on its send button. The fields take input and the button shows only
 * while [showForm] is set and the form is not a [previewForm]; otherwise the form shows its
 * prefilled answers ([nameInput] … [phoneNumberInput]) read-only. These forms have no file or
 * group questions, so [deleteFile] and [showGroupLabel] change nothing here.
 */
@Composable
fun BasicFormDrawer(
    questions: List<FormField>,
    title: String,
    offerOptions: FormPreset,
    onSendForm: (List<FormField>, ArrayList<Attachment>, List<FormAnswer>) -> Unit,
    showForm: Boolean,
    previewForm: Boolean,
    deleteFile: Boolean,
    showGroupLabel: Boolean,
    showFormTitle: Boolean,
    nameInput: String = "",
    lastNameInput: String = "",
    idNumberInput: String = "",
    emailInput: String = "",
    phoneNumberInput: String = "",
) {
    val editable = showForm && !previewForm
    if (showFormTitle) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            color = FormColor.formColors.labelColor!!,
            style = MakerTheme.LocalTypography.current.formLabel,
        )
    }
    BasicFormDrawer(
        questions = questions,
        textButton = title,
        preset = offerOptions,
        onSend = onSendForm,
        isSubmitting = false,
        reload = false,
        showSubmitButton = editable,
        submitRequested = false,
        showErrors = editable,
        nameHint = nameInput,
        surnameHint = lastNameInput,
        documentHint = idNumberInput,
        emailHint = emailInput,
        phoneHint = phoneNumberInput,
    )
}
