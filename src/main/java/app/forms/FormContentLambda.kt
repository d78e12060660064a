/*
 * Holds everything a CustomSelector needs and renders it when invoked from a composable context,
 * so one selector can be passed around as a single object. Each invocation draws it from the same
 * captured values, which never change after construction.
 */
package app.forms

import androidx.compose.runtime.Composable
import app.form.FormConfiguration as Configuration
import app.form.FormGroup
import app.form.FormOption
import app.domain.grid.FormPreset as Preset
import app.forms.validation.Attachment
import app.forms.validation.FieldType as FormQuestionType

class FormContentLambda(
    private val options: List<FormOption>,
    private val title: String,
    private val answerState: Attachment,
    private val onAnswerChanged: (Int, String, String?, FormQuestionType, Configuration?, Boolean, Preset) -> Unit,
    private val questionIndex: Int,
    private val isRequired: Boolean,
    private val configuration: Configuration,
    private val preset: Preset,
    private val validationType: FormGroup,
    private val isReadOnly: Boolean,
    private val isEnabled: Boolean
) {
    /**
     * Arguments go to CustomSelector by position in constructor order, so reordering either list
     * silently mismatches same-typed values such as the three Booleans.
     */
    @Composable
    operator fun invoke() {
        CustomSelector(
            options,
            title,
            answerState,
            onAnswerChanged,
            questionIndex,
            isRequired,
            configuration,
            preset,
            validationType,
            isReadOnly,
            isEnabled
        )
    }
}
