package dranolin.signin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DranoLinRepository
import app.repository.UserAuthTokenAction
import app.logging.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Signs the user in to DranoLin with an e-mail and a password. A refused or failed sign-in raises
 * [loginError]; the stored token is kept by the repository on success.
 */
class SignInViewModel(
    private val repository: DranoLinRepository
) : ViewModel() {

    data class UiState(val isLoading: Boolean = false)

    val uiState = mutableStateOf(UiState())
    val email = mutableStateOf("")
    val password = mutableStateOf("")

    private val loginErrorFlow = MutableStateFlow(false)
    val loginError: StateFlow<Boolean> = loginErrorFlow.asStateFlow()

    /** Sends the credentials; [onSuccess] runs once the token is stored. Empty fields are refused without a request. */
    fun signIn(onSuccess: () -> Unit) {
        if (email.value.isBlank() || password.value.isEmpty()) {
            loginErrorFlow.value = true
            return
        }
        uiState.value = UiState(isLoading = true)
        viewModelScope.launch {
            val signedIn = try {
                UserAuthTokenAction(repository, mapOf("email" to email.value.trim(), "password" to password.value))()
                true
            } catch (e: Throwable) {
                AppLogger.error(e)
                false
            }
            uiState.value = UiState(isLoading = false)
            loginErrorFlow.value = !signedIn
            if (signedIn) onSuccess()
        }
    }

    fun clearLoginError() {
        loginErrorFlow.value = false
    }
}
