package loginerror

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import dranolin.signin.SignInViewModel

/** Tells the user a sign-in failed, once per failure, and clears the error when the message goes. */
object LoginErrorMessage {
    @Suppress("FunctionName", "LocalVariableName")
    @Composable
    fun Show(snackbarHostState: SnackbarHostState, viewModel: SignInViewModel, empty_text: String) {
        LaunchedEffect(empty_text) {
            snackbarHostState.showSnackbar(empty_text)
            viewModel.clearLoginError()
        }
    }
}
