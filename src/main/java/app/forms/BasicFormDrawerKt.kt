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
import model.FormAnswer
import model.FormField
import app.domain.grid.FormPreset
import style.FormCard
import style.LocalFormColors
import ads.ui.ThemeColors
import app.theme.MakerTheme
import viewmodel.Attachment
import viewmodel.FieldType
import viewmodel.FormDataEntryHandler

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
    // Groups stay null until load has stored answers under this preset key, and nothing below is
    // drawn until then.
    val groups = viewModel.answers[key]?.groups

    // This flag is held only in this composition. It tells every field to show its missing-value
    // state after a send attempt that failed validation.
    var submitted by remember { mutableStateOf(false) }


    // 2. Cargar campos al entrar y cada vez que cambia reload
    LaunchedEffect(Unit) {
        // This runs once, when the drawer enters the composition.
        viewModel.load(questions, preset)
    }

    // This runs on first composition and again each time reload flips, so toggling reload rebuilds
    // the fields from questions. The empty onDispose releases nothing.
    DisposableEffect(reload) {
        viewModel.load(questions, preset)
        onDispose { }
    }
    // 3. Estado de validación del formulario
    val success = viewModel.flags[key]

    // 4. Estado de campos
    val answers = viewModel.attachments[key]

    // The key comes from the preset, so switching presets shows nothing until the new preset has
    // been loaded.
    if (groups != null) {
        // 5. CARD RAIZ
        val colors = MakerTheme.LocalColorOverrides.current
        // Preguntas
        FormCard(color = colors, hasBorder = false){
            // Answers are looked up by field.index, not by position in questions. Each index must
            // therefore be valid in the answers list for this key.
            questions.forEachIndexed { _, field ->

                if (field.type != "checkbox") {
                    // Checkbox fields get no label line here, and required fields get a trailing
                    // asterisk.
                    Text(
                        text = if (field.required) "${field.label} * " else field.label,
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = LocalFormColors.current.labelColor!!,
                        style = MakerTheme.LocalTypography.current.formLabel
                    )
                }

                if (answers != null) {
                    // Types not listed here draw no input, and the when has no else. confirm_email
                    // reads answers[field.index - 1], so it must come right after the email field
                    // and never sit at index 0.
                    when (field.type) {

                        "name" -> customTextField(
                            field.title,
                            errorBoolean = showErrors,
                            field = answers[field.index],
                            onValue = viewModel::onNameEntered,
                            index = field.index,
                            type = FieldType.TEXT,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload,
                            values = nameHint
                        )


                        "surname" -> customTextField(
                            field.title,
                            errorBoolean = showErrors,
                            field = answers[field.index],
                            onValue = viewModel::onSurnameEntered,
                            index = field.index,
                            type = FieldType.TEXT,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload,
                            values = surnameHint
                        )

                        "documentNumber" -> customTextField(
                            field.title,
                            errorBoolean = showErrors,
                            field = answers[field.index],
                            onValue = viewModel::onDocumentNumberEntered,
                            index = field.index,
                            type = FieldType.TEXT,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload,
                            values = documentHint
                        )

                        "email" -> customTextField(
                            field.title,
                            errorBoolean = showErrors,
                            field = answers[field.index],
                            onValue = viewModel::onEmailEntered,
                            index = field.index,
                            type = FieldType.EMAIL,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload,
                            values = emailHint
                        )

                        "confirm_email" -> customTextField(
                            field.title,
                            errorBoolean = showErrors,
                            field = answers[field.index],
                            onValue = viewModel::onConfirmEmailEntered,
                            index = field.index,
                            type = FieldType.CONFIRM_EMAIL,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload,
                            // El campo anterior contiene el email a confirmar
                            email = answers[field.index - 1].value,
                            values = emailHint
                        )

                        "phone" -> customTextField(
                            field.title,
                            errorBoolean = showErrors,
                            field = answers[field.index],
                            onValue = viewModel::onPhoneEntered,
                            index = field.index,
                            type = FieldType.PHONE,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload,
                            values = phoneHint
                        )

                        "checkbox" -> {
                            // Checkbox fields receive the view model itself rather than a single
                            // value callback.
                            checkField(
                                viewModel = viewModel,
                                field = field,
                                proto = preset,
                                requestCode = reload,
                                submit = submitted,
                                value = answers[field.index],
                                group = FormDataEntryHandler.findGroup(field.groupId, groups)
                            )
                        }

                        "date" -> customDateField(
                            field.title,
                            field = answers[field.index],
                            onValue = viewModel::onDateEntered,
                            index = field.index,
                            type = FieldType.DATE,
                            config = field.configuration,
                            required = field.required,
                            proto = preset,
                            g = FormDataEntryHandler.findGroup(field.groupId, groups),
                            submit = submitted,
                            requestCode = reload
                        )
                    }
                }
            }

            // Sending needs the loaded answers, so neither submit path exists before load
            // completes.
            if (answers != null) {
                // LOGICA ENVIAR
                /**
                 *  Si se pide enviar y el formulario es válido se llama a onSend;
                 *  si no, se marca como enviado para mostrar los campos que faltan.
                 */
                if (submitRequested) {
                    // This block runs on every recomposition while submitRequested stays true. The
                    // caller has to clear it after a send, or onSend can be called again.
                    // Resetting submitted first means a valid form ends with submitted false.
                    submitted = false
                    // A missing flag (null) counts as invalid, just like false.
                    if (success == true) {
                        // The third argument is always an empty list in this drawer.
                        onSend.invoke(questions, answers, listOf())
                    } else {
                        // When the form is invalid, the fields are marked as submitted so that
                        // every required value still missing is highlighted.
                        submitted = true

                    }

                }


                // The button repeats the same validate-then-send rule as the submitRequested path,
                // for callers that let the drawer show its own button.
                if (showSubmitButton) {

                    ActionButton(
                        onClick = {
                            submitted = false
                            if (success == true) {
                                // The success value was read in the last composition, so a click
                                // acts on the flag that was current then.
                                onSend.invoke(questions, answers, listOf())
                            } else {
                                // This makes the missing fields show their errors without calling
                                // onSend.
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
                        // While a send is in progress the button is disabled and shows a spinner
                        // in place of its label, which blocks a second click from sending twice.
                        if (isSubmitting) {
                            CircularProgressIndicator()
                        } else {
                            Text(text = textButton)
                        }
                    }
                }


            }

        }
    }

}
