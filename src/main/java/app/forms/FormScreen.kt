/*
 * Shows one form module for a preset and keeps that form's state in view-model maps, all keyed by
 * l_2.m(preset). A LaunchedEffect fills those maps when the key changes. Composition then reads
 * them back: a sent or failed flag shows a snackbar whose callback resets the key's state. An
 * open, visible form on a connected device is drawn with FormInfo. Sending launches a coroutine in
 * the view-model scope that uploads pending files, then sends the form, and passes the outcome to
 * markFieldResult. Offline or hidden forms report Placeholder.Empty; a state that is not a
 * DataModule draws nothing.
 */
package app.forms

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async as AsyncResult
import app.mapping3.DateUtils.parseIsoUtc
import app.content2.DataModule
import app.domain.grid.FormPreset
import app.form.FormAnswer
import app.form.model.FormRequest
import app.logging.AppLogger
import app.state.Placeholder
import mapping.paragraphsToLineBreaks
import ui.snackbar.FormSnackbars
import ui.snackbar.FeedbackType
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.common.R
import java.util.Calendar
import kotlinx.coroutines.launch

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FormScreen(
    viewModel: FormViewModel = hiltViewModel(),
    state: DataModule?,
    preset: FormPreset,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // The context serves both the connectivity lookup and each file upload in onSend.
    val context = LocalContext.current

    // The effect runs after composition and reruns only when the key changes, so switching presets
    // sets up fresh state. On the first frame the reads below may still see null or older values.
    LaunchedEffect(l_2.m(preset)) {
        viewModel.fieldValues[l_2.m(preset)] = FormAnswer("", "", "", emptyList())
        viewModel.pendingFields[l_2.m(preset)] = false
        viewModel.validFields[l_2.m(preset)] = false
        viewModel.invalidFields[l_2.m(preset)] = false
        viewModel.fieldStates[l_2.m(preset)] = state
        // The `is` check also covers a null state. A module that already reports its maximum
        // responses starts with the touched flag set.
        viewModel.touchedFields[l_2.m(preset)] = if (state is DataModule) state.maxResponsesReached else false
    }

    // These flags are nullable and are only compared with `== true`, so null acts as false.
    val answer = viewModel.fieldValues[l_2.m(preset)]
    val isSending = viewModel.pendingFields[l_2.m(preset)]
    val isSent = viewModel.validFields[l_2.m(preset)]
    val isFailed = viewModel.invalidFields[l_2.m(preset)]
    // Flips once per form sent (not when the sent notice closes): the fields reset on each flip.
    val resetOnSent = remember { mutableStateOf(false) }
    // The effect reruns only when isSent changes, so the toggle happens once per change from false
    // to true. FormInfo gets the toggled value as resetOnChange.
    LaunchedEffect(isSent) { if (isSent == true) resetOnSent.value = !resetOnSent.value }

    val module = viewModel.fieldStates[l_2.m(preset)]

    val data = mutableMapOf<Any?, Any?>()

    if (module is DataModule) {

        module.questions?.forEach {
            data[it.id] = it
        }

        if (isSent == true) {

            // The built-in "sent" text replaces a null message and one that is empty or blank
            // after paragraphsToLineBreaks. Any other message is shown as is, not converted.
            val message = module.message.let { msg ->
                if (msg != null && (msg.paragraphsToLineBreaks().isEmpty() || msg.paragraphsToLineBreaks().isBlank())) stringResource(R.string.form_sent)
                else msg ?: stringResource(R.string.form_sent)
            }

            FormSnackbars(
                hostState = snackbarHostState,
                text = message,
                type = FeedbackType.FORM.value,
            ) {
                viewModel.resetFieldState(l_2.m(preset))
            }

        } else if (isFailed == true) {

            // For the max-responses error code, the server's own message is shown and the touched
            // flag is set. That write repeats on every composition while this branch is active.
            if (answer?.code == "form_max_responses_reached_exception") {
                val message = answer.message

                FormSnackbars(
                    hostState = snackbarHostState,
                    text = message,
                ) {
                    viewModel.resetFieldState(l_2.m(preset))
                }

                viewModel.touchedFields[l_2.m(preset)] = true

            } else {
                // Any other failure shows the generic "not sent" text.
                FormSnackbars(
                    hostState = snackbarHostState,
                    text = stringResource(R.string.form_not_sent_error),
                    type = FeedbackType.FORM.value,
                ) {
                    viewModel.resetFieldState(l_2.m(preset))
                }
            }
        }

        val startAt = module.startAt
        val endAt = module.endAt
        // The form counts as open only when both bounds are set and start <= now < end. With start
        // yesterday and end tomorrow it is open; when end equals now it is closed. If either
        // string is empty, the form is always open.
        val isOpen = when {
            startAt != "" && endAt != "" -> {
                parseIsoUtc(startAt)!! <= Calendar.getInstance().time && parseIsoUtc(endAt)!! > Calendar.getInstance().time
            }
            else -> true
        }

        // `&&` binds tighter than `||`, so the form hides when it is full and set to hide at max,
        // or when it is outside its window.
        val shouldHide = module.maxResponsesReached && module.hideIfResponsesReachMax || !isOpen

        val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        when {
            // The form is drawn only when there is a connected network and it is not hidden. Every
            // other case falls to the Empty placeholder.
            activeNetworkInfo != null && activeNetworkInfo.isConnected && !shouldHide -> {
                val errors = answer?.formGroup
                // When the answer has no formGroup, nothing is drawn and no placeholder is
                // reported.
                if (errors != null) {
                    FormInfo(
                        viewModel = viewModel,
                        module = module,
                        preset = preset,
                        onSend = { questionList, valueList, files ->

                            val modId = module.id
                            val hashKey = l_2.m(preset)

                            viewModel.pendingFields[hashKey] = true

                            viewModel.viewModelScope.launch {

                                // After a failed upload the loop keeps going, so later files are
                                // still tried. The flag only stops the form itself from being
                                // sent.
                                var isError = false

                                if (files.isNotEmpty()) {
                                    // Only files without an upload id and url still need to be uploaded
                                    files.forEachIndexed { _, file ->
                                        if (file.uploadId.isNullOrEmpty() && file.uploadUrl.isNullOrEmpty()) {
                                            // Only files with neither an upload id nor a url reach
                                            // this call.
                                            when (val result = viewModel.formRepository!!(context, file)) {
                                                is AsyncResult.Success -> {
                                                    // The url and key are written back onto the file. A
                                                    // later send therefore skips files that already
                                                    // uploaded and retries only the failed ones.
                                                    file.uploadUrl = result.value.url
                                                    file.uploadId = result.value.key
                                                    println("Respuesta del servidor correcta para el archivo: ${file.fileName}")
                                                }
                                                is AsyncResult.Failure -> {
                                                    isError = true
                                                    // The failed answer is stored under the code "7777"
                                                    // and marked as failed. The mark is made again after
                                                    // the loop.
                                                    viewModel.fieldValues[hashKey] = FormAnswer("", "7777", "", emptyList())
                                                    viewModel.markFieldResult(hashKey, false)
                                                    println("Respuesta del servidor errornea para el archivo: ${file.fileName}")
                                                }
                                            }
                                        }
                                    }

                                    // The form is sent only when every pending upload succeeded.
                                    if (isError) {
                                        viewModel.markFieldResult(hashKey, false)
                                    } else {
                                        println("Todos los archivos se han subido")

                                        // A null questionList becomes an empty list. The files now
                                        // carry their upload ids and urls.
                                        when (val result = viewModel.sendFormUseCase(modId, FormRequest(null, viewModel.buildFieldValues(valueList, questionList.orEmpty(), files)))) {
                                            is AsyncResult.Success -> {
                                                viewModel.fieldValues[hashKey] = result.value
                                                // A send counts as successful only when the returned
                                                // answer has a non-empty id.
                                                viewModel.markFieldResult(hashKey, result.value.id != "")
                                            }
                                            is AsyncResult.Failure -> {
                                                AppLogger.error("Error sending form with files -> ${result.error}")
                                                viewModel.markFieldResult(hashKey, false)
                                            }
                                        }
                                    }

                                } else {
                                    // With no files, the same request is sent right away.
                                    when (val result = viewModel.sendFormUseCase(modId, FormRequest(null, viewModel.buildFieldValues(valueList, questionList.orEmpty(), files)))) {
                                        is AsyncResult.Success -> {
                                            viewModel.fieldValues[hashKey] = result.value
                                            viewModel.markFieldResult(hashKey, result.value.id != "")
                                        }
                                        is AsyncResult.Failure -> {
                                            AppLogger.error("Error sending form -> ${result.error}")
                                            viewModel.markFieldResult(hashKey, false)
                                        }
                                    }
                                }
                            }
                        },
                        isSubmitting = isSending == true,
                        resetOnChange = resetOnSent.value,
                        violationsList = errors
                    )
                }
            }
            else -> {
                // Reached when the device is offline, the form is hidden, or it is outside its
                // window.
                isErrorOrEmptyModule(Placeholder.Empty)
            }
        }
    }
}
