/*
 * Draws the sign-in form straight from the fields of a SignInViewModel. Both text fields read and
 * write the view model's email and password states, so whatever is typed is exactly what signIn
 * checks and sends. The enter button calls signIn with onClickLogIn, which runs only after a
 * successful sign-in. The two links pass an AuthDestination to onTextLinkWebView instead of
 * opening anything themselves. Whether the password is shown is local state of this drawer, not of
 * the view model.
 */
package dranolin.signin

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.content.AuthDestination
import com.weldaria.maker.common.R

/** The sign-in form: e-mail, password (with its show/hide eye), the enter button, and the links to the portal's pages. */
@Composable
fun SignInDranoLinDrawer(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: SignInViewModel,
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onTextLinkWebView: (AuthDestination) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts false, so the password is masked at first; remember keeps the choice across
    // recompositions but not across a configuration change.
    val passwordVisible = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Every keystroke is written back to the view model, which trims the e-mail only when it
        // sends it.
        OutlinedTextField(
            value = viewModel.email.value,
            onValueChange = { viewModel.email.value = it },
            label = { Text(stringResource(R.string.email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth()
        )
        // While passwordVisible is false the text is masked with PasswordVisualTransformation;
        // flipping the state recomposes the field with no transformation.
        OutlinedTextField(
            value = viewModel.password.value,
            onValueChange = { viewModel.password.value = it },
            singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = PasswordVisibilityToggle(passwordVisible)) {
                    // PasswordIconContent returns a composable lambda, which is called here at
                    // once inside the IconButton's content.
                    PasswordIconContent(passwordVisible)()
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
        // signIn refuses a blank e-mail or an empty password without a request; onClickLogIn runs
        // only after the repository call succeeds, from the view model's coroutine.
        Button(
            onClick = { viewModel.signIn(onSuccess = onClickLogIn) },
            modifier = Modifier.fillMaxWidth(),
            content = { SignInDrawerSingletons.enterButtonContent() }
        )
        // The caller decides how to open the destination's page; this link only reports which one
        // was tapped.
        TextButton(onClick = { onTextLinkWebView(AuthDestination.FORGOT_PASSWORD) }) {
            Text(stringResource(R.string.remember_password))
        }
        TextButton(onClick = { onTextLinkWebView(AuthDestination.REGISTER) }) {
            Text(stringResource(R.string.register))
        }
    }
}
