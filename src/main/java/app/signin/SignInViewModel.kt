/*
 * Exposes Compose state that is true when the session account's id is non-empty, and null when the
 * account or id is missing.
 */
package app.signin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.content.model.UserSession

class SignInViewModel(
    val session: UserSession
) : ViewModel() {

    val hasText = mutableStateOf(
        session.accountDetails?.let { user ->
            user.id?.isNotEmpty()
        }
    )
}
