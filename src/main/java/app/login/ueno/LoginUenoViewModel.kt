/*
 * View model holding the session, observable account details that start with empty strings and
 * false, and a loading flag as a state flow starting false.
 */
package app.login.ueno

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import auth.AccountDetails

class LoginUenoViewModel(
    val session: UserSession
): ViewModel() {
    val uiState: MutableState<AccountDetails> = mutableStateOf(AccountDetails("", "", false))
    val isLoading = MutableStateFlow(false)

}
