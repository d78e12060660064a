/*
 * Renders a form inside a card from a list of field descriptions, with all per-field state held in
 * a view model under a key computed from the preset. The questions and preset are handed to
 * viewModel.loadFields by two effects, and the drawer then reads three of the view model's maps
 * with that key: answers for the field groups, validityByKey for overall validity, and
 * attachmentsByKey for the per-field input wrappers. Each question is drawn by its type string,
 * and its input wrapper is picked by field.position. Submission can come from an outside flag
 * (submitRequested) or from the built-in button. Both paths either call onSend or set the local
 * submitted flag, which makes every field show its error.
 */
package app.forms

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.ActionButton
import app.form.model.FormAnswer2 as FormAnswer
import app.form.FormField
import app.domain.grid.FormPreset
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.components.CustomCard
import com.weldaria.styles.ui.theme.colors.form.FormColor
import ads.ui.ThemeColors
import app.theme.MakerTheme
import app.forms.validation.Attachment
import app.forms.validation.FieldType
import app.forms.validation.FormDataEntryHandler

/**
 * Dibuja un formulario básico a partir de las preguntas y del preset indicados.
 */
@SuppressLint("RememberReturnType")
@Composable
fun BasicFormDrawer(
    questions: List<FormField>,
    textButton: String,
    preset: FormPreset, // Configuración de solo lectura
    onSend: (List<FormField>, ArrayList<Attachment>, List<FormAnswer>) -> Unit, // Devuelve resultado
    viewModel: FormDataEntryHandler = hiltViewModel(), // Orquestador de estado
    isSubmitting: Boolean, // Bandera de estado de envío
    reload: Boolean, // Bandera de recompilación
    showSubmitButton: Boolean = true, // Muestra el botón de envío
    submitRequested: Boolean,
    showErrors: Boolean,
    nameHint: String = "",
    surnameHint: String = "",
    documentHint: String = "",
    emailHint: String = "",
    phoneHint: String = ""
) {
    // 1. Clave del preset y grupos del formulario
    val key = com.google.android.gms.common.api.l_2.m(preset)
    // groups stays null until loadFields has filled in the entry for this key, and while it is
    // null the whole form, card included, renders nothing.
    val groups = viewModel.answers[key]?.formGroup

    // remember has no keys here, so submitted keeps its value across recompositions and across
    // changes of preset or questions. It is set back to false only by a new submission attempt.
    var submitted by remember { mutableStateOf(false) }


    // 2. Cargar campos al entrar y cada vez que cambia reload
    LaunchedEffect(preset, questions) {
        // This runs when the drawer enters the composition and again when preset or questions change.
        viewModel.loadFields(questions, preset)
    }

    // This effect is keyed on reload, so flipping reload in either direction calls loadFields
    // again. It also runs on first composition, alongside the LaunchedEffect above, so loadFields
    // is called twice when the drawer first appears.
    DisposableEffect(reload) {
        viewModel.loadFields(questions, preset)
        // Nothing was acquired in this effect, so there is nothing to release when reload changes
        // or the drawer leaves composition.
        onDispose { }
    }
    // 3. Estado de validación del formulario
    val success = viewModel.validityByKey[key]

    // 4. Estado de campos
    val answers = viewModel.attachmentsByKey[key]

    // answers and success are read on every recomposition, but they only matter once groups
    // exists, because nothing below is drawn before then.
    if (groups != null) {
        // 5. CARD RAIZ
        val colors = MakerTheme.LocalColorOverrides.current
        // Preguntas
        CustomCard(shape = RoundedCornerShape(MakerTheme.objectStyle.corners.medium()), elevated = false){
            // Answers are looked up by field.position, not by position in questions. Each index must
            // therefore be valid in the answers list for this key.
            questions.forEachIndexed { _, field ->

                if (field.type != "checkbox") {
                    // Checkbox fields get no label here. Required fields get a trailing marker: a
                    // required field labelled "Email" shows as "Email * ". Labels sit outside the
                    // answers check below, so they still appear even when no input wrappers exist
                    // for this key yet.
                    Text(
                        text = if (field.required) "${field.label} * " else field.label,
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = FormColor.formColors.labelColor!!,
                        style = MakerTheme.LocalTypography.current.formLabel
                    )
                }

                // Each input is given answers[field.position] as its wrapper, the field's position
                // as questionIndex and a group found by field.name. Text-like types also get their
                // matching hint as the initial value. A field whose position is past the end of
                // answers throws when it is indexed.
                if (answers != null) {
                    // Types not listed here draw no input, and the when has no else. confirm_email
                    // reads answers[field.position - 1], so it must come right after the email field
                    // and never sit at index 0.
                    when (field.type) {

                        "name" -> CustomTextField(
                            field.placeholder,
                            isEnabled = showErrors,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefG(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.TEXT,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload,
                            initialValue = nameHint
                        )


                        "surname" -> CustomTextField(
                            field.placeholder,
                            isEnabled = showErrors,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefH(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.TEXT,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload,
                            initialValue = surnameHint
                        )

                        "documentNumber" -> CustomTextField(
                            field.placeholder,
                            isEnabled = showErrors,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefI(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.TEXT,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload,
                            initialValue = documentHint
                        )

                        "email" -> CustomTextField(
                            field.placeholder,
                            isEnabled = showErrors,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefJ(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.EMAIL,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload,
                            initialValue = emailHint
                        )

                        "confirm_email" -> CustomTextField(
                            field.placeholder,
                            isEnabled = showErrors,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefK(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.CONFIRM_EMAIL,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload,
                            // El campo anterior contiene el email a confirmar
                            extra = answers[field.position - 1].value,
                            initialValue = emailHint
                        )

                        "phone" -> CustomTextField(
                            field.placeholder,
                            isEnabled = showErrors,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefL(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.PHONE,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload,
                            initialValue = phoneHint
                        )

                        "checkbox" -> {
                            // Unlike the other types, the checkbox gets the view model and the
                            // whole field rather than a change callback and separate properties,
                            // so it reads and writes its state itself.
                            CheckField(
                                inputValidationViewModel = viewModel,
                                question = field,
                                preset = preset,
                                checked = reload,
                                showError = submitted,
                                inputFormWrapper = answers[field.position],
                                group = viewModel.findGroup(field.name, groups)
                            )
                        }

                        "date" -> CustomDateField(
                            field.placeholder,
                            inputFormWrapper = answers[field.position],
                            onValueChange = DataEnteredRefM(viewModel),
                            questionIndex = field.position,
                            questionType = FieldType.DATE,
                            configuration = field.configuration,
                            isRequired = field.required,
                            preset = preset,
                            errorGroup = viewModel.findGroup(field.name, groups),
                            showError = submitted,
                            resetOnChange = reload
                        )
                    }
                }
            }

            // The submit logic only enters composition once answers is non-null. If
            // submitRequested is already true at that moment, the effect starts and handles that
            // pending request straight away.
            if (answers != null) {
                // LOGICA ENVIAR
                /**
                 *  Si se pide enviar y el formulario es válido se llama a onSend;
                 *  si no, se marca como enviado para mostrar los campos que faltan.
                 */
                LaunchedEffect(submitRequested) { if (submitRequested) {
                    // This runs once each time submitRequested turns true, not on every
                    // recomposition while it stays set.
                    // Resetting submitted first means a valid form ends with submitted false.
                    submitted = false
                    // The effect body uses the success and answers values from the composition in
                    // which it launched. Because it is keyed only on submitRequested, a later
                    // change in validity does not re-run it. A null success, meaning no validity
                    // has been recorded for this key, counts as invalid.
                    if (success == true) {
                        // onSend receives the original questions, the per-key wrapper list as the
                        // attachments, and an empty answer list. Any answer values have to be read
                        // from the wrappers.
                        onSend.invoke(questions, answers, listOf())
                    } else {
                        // Setting submitted to true passes showError = true to every field, so
                        // every invalid field reports itself at the same time.
                        submitted = true

                    }

                } }


                // With the button hidden, submitRequested is the only way to submit, and the
                // caller has to set it back to false before another request can trigger the
                // effect.
                if (showSubmitButton) {

                    // onClick repeats the effect's check step for step, so the two submit paths
                    // behave the same. A change to one should be made to the other as well. The
                    // button is disabled while isSubmitting is true.
                    ActionButton(
                        onClick = {
                            submitted = false
                            if (success == true) {
                                // As in the effect, the third argument is always an empty list.
                                onSend.invoke(questions, answers, listOf())
                            } else {
                                // A failed tap marks the form as submitted, so missing or invalid
                                // fields show their errors without any change to submitRequested.
                                submitted = true
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                            .height(48.dp),
                        enabled = !isSubmitting,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ThemeColors.current.buttonContainer!!,
                            disabledContainerColor = ThemeColors.current.buttonContent!!
                        )
                    ) {
                        // While a submission is in progress, a spinner takes the place of the
                        // button text. Together with enabled = !isSubmitting, this gives visible
                        // feedback and blocks repeated taps until the caller clears isSubmitting.
                        if (isSubmitting) {
                            // The spinner is drawn at its default size inside the 48 dp button.
                            CircularProgressIndicator()
                        } else {
                            // textButton is shown unchanged as the button label whenever no
                            // submission is running.
                            Text(text = textButton)
                        }
                    }
                }


            }

        }
    }

}
