/*
 * Builds the pass login form from four remembered text fields, a submit lambda bound to the view
 * model, and the view model's uiState. The Accept button reads uiState.isLoading so that it stays
 * disabled while a login runs. An effect watching uiState.data calls finishLoading once a response
 * with the pass arrives.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ActionButton
import com.weldaria.maker.common.R
import unnamed.ContentColor

/**
 * The pass login of the pass screen's sheet: the pass's name (optional; the number stands for it
 * when empty), its number and PIN, and the holder's ID number. Accept logs in (FormSubmitLambda),
 * CheckErrorLoginRalriVel shows the progress or the error, and a login that answers with the pass
 * ends the sheet ([finishLoading]). Cancel leaves the screen ([onBack]).
 */
internal object FaqAnswerText {
    @Composable
    fun Show(
        telemetry: AnalyticsTracker,
        snackbarHostState: SnackbarHostState,
        viewModel: RalriVelViewModel,
        onBack: () -> Unit,
        finishLoading: () -> Unit,
    ) {
        // The typed values live in composition, not in the view model, so they reset whenever the
        // form leaves composition.
        var name by remember { mutableStateOf("") }
        var number by remember { mutableStateOf("") }
        var pin by remember { mutableStateOf("") }
        var documentNumber by remember { mutableStateOf("") }
        // The lambda is remembered per view model instance, so the same FormSubmitLambda is reused
        // across recompositions.
        val submit = remember(viewModel) { FormSubmitLambda(viewModel) }
        // Reading uiState.value here makes the form recompose whenever the login state changes.
        val state = viewModel.uiState.value

        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.digital_pass),
                color = ContentColor.current,
                style = AppTheme.typography.titleLarge,
            )
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(stringResource(R.string.dp_pass_name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = number,
                onValueChange = { number = it },
                label = { Text(stringResource(R.string.dp_num_digital_pass_with_param)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The PIN is masked only on screen; pin still holds the typed text unchanged.
            OutlinedTextField(
                value = pin,
                onValueChange = { pin = it },
                label = { Text(stringResource(R.string.dp_pin)) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = documentNumber,
                onValueChange = { documentNumber = it },
                label = { Text(stringResource(R.string.dp_dni_label)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // It sits between the fields and the buttons, so progress or an error appears just
            // above Accept.
            CheckErrorLoginRalriVel(telemetry, viewModel)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onBack) {
                    Text(stringResource(R.string.cancel))
                }
                // Only the number and the PIN are required, and a running login blocks a second
                // submit. For example, number "123" with an empty PIN keeps the button disabled,
                // while an empty name or document number does not.
                ActionButton(
                    onClick = { submit(name, number, pin, documentNumber) },
                    enabled = number.isNotEmpty() && pin.isNotEmpty() && !state.isLoading,
                ) {
                    Text(stringResource(R.string.dp_button_accept))
                }
            }
        }

        // The effect is keyed on state.data, so it runs for each new response; when data goes back
        // to null, finishLoading is not called.
        LaunchedEffect(state.data) {
            if (state.data != null) finishLoading()
        }
    }
}
